/*
 * Turns any object into a JSON string by handing it to fastjson's default serializer, with no
 * extra settings.
 */
package com.quarovio.json;

import com.alibaba.fastjson.JSON;

/**
 * JSON字符串工具类
 */
public final class IceJsonStringUtils {

    private IceJsonStringUtils() {
    }

    /**
     * 将对象转换为JSON字符串，值为null的属性不输出
     *
     * @param object 对象
     * @return JSON字符串
     */
    public static String toJsonString(Object object) {
        return JSON.toJSONString(object);
    }
}
