/*
 * Maps return codes, held as strings, to Chinese descriptions through a fixed table filled once at
 * class load. Codes outside the table yield the fixed unknown-code text.
 */
package com.quarovio.weixin.error;

import java.util.HashMap;
import java.util.Map;

/**
 * 微信公众平台全局返回码说明
 */
public final class IceWeiXinErrorCodeUtils {

    /** 未收录的返回码的说明 */
    private static final String UNKNOWN = "未知返回码";

    /**
     * Filled only in the static block and only read afterwards; keys must match the code text
     * exactly, so " 40001" would not match 40001.
     */
    private static final Map<String, String> ERROR_MSG = new HashMap<String, String>();

    static {
        ERROR_MSG.put("-1", "系统繁忙，此时请开发者稍候再试");
        ERROR_MSG.put("0", "请求成功");
        ERROR_MSG.put("40001", "获取access_token时AppSecret错误，或者access_token无效");
        ERROR_MSG.put("40003", "不合法的OpenID");
        ERROR_MSG.put("40007", "不合法的媒体文件id");
        ERROR_MSG.put("44002", "POST的数据包为空");
        ERROR_MSG.put("45157", "标签名非法，请注意不能和其他标签重名");
        ERROR_MSG.put("45159", "非法的标签");
        ERROR_MSG.put("46003", "不存在的菜单数据");
        ERROR_MSG.put("47001", "解析JSON/XML内容错误");
        ERROR_MSG.put("65301", "不存在此menuid对应的个性化菜单");
    }

    private IceWeiXinErrorCodeUtils() {
    }

    /**
     * 根据返回码取得说明
     *
     * @param errCode 返回码
     * @return 返回码说明，未收录的返回码为"未知返回码"
     */
    public static String getErrorMsg(String errCode) {
        String errMsg = ERROR_MSG.get(errCode);
        // A null code and an unlisted code both fall through to UNKNOWN, since HashMap returns
        // null for either lookup.
        return errMsg == null ? UNKNOWN : errMsg;
    }
}
