/*
 * Thin wrappers over commons-lang StringUtils for blank checks and for escaping XML element text.
 */
package com.quarovio.string;

import org.apache.commons.lang.StringUtils;

/**
 * 字符串工具类
 */
public final class IceStringUtils {

    private IceStringUtils() {
    }

    /**
     * 判断字符串是否为空白：null、空串或只含空白字符
     *
     * @param str 字符串
     * @return 空白时为true
     */
    public static boolean isBlank(String str) {
        return StringUtils.isBlank(str);
    }

    /**
     * 判断字符串是否不为空白
     *
     * @param str 字符串
     * @return 不为空白时为true
     */
    public static boolean isNotBlank(String str) {
        return StringUtils.isNotBlank(str);
    }

    /**
     * 转义XML元素文本中的特殊字符：&amp;、&lt;、&gt;
     *
     * @param str 字符串
     * @return 转义后的字符串，null时为null
     */
    public static String escapeXml(String str) {
        // replaceEach works in one pass, so the & added by replacing < is not escaped again; for
        // example, a<b&c becomes a&lt;b&amp;c. Quotes are left unchanged.
        return StringUtils.replaceEach(str, new String[] {"&", "<", ">"}, new String[] {"&amp;", "&lt;", "&gt;"});
    }
}
