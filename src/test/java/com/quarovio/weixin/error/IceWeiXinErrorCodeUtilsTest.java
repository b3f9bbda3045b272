/*
 * Checks that IceWeiXinErrorCodeUtils.getErrorMsg maps known return codes to their messages, and
 * falls back to one default message for unknown codes and for null.
 */
package com.quarovio.weixin.error;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class IceWeiXinErrorCodeUtilsTest {

    @Test
    public void knownAndUnknownCodes() {
        assertEquals("请求成功", IceWeiXinErrorCodeUtils.getErrorMsg("0"));
        assertEquals("不合法的OpenID", IceWeiXinErrorCodeUtils.getErrorMsg("40003"));
        assertEquals("未知返回码", IceWeiXinErrorCodeUtils.getErrorMsg("99999"));
        assertEquals("未知返回码", IceWeiXinErrorCodeUtils.getErrorMsg(null));
    }
}
