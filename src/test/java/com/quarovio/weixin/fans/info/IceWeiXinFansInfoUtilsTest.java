/*
 * Calls IceWeiXinFansInfoUtils for single fan info, batch fan info and the follower openid list,
 * using the token from WeiXinStandIn.start() and five fans named by suffixes 1 to 5. Each test
 * reads the error info and the data side by side. A good call gives code 0 and filled data; a
 * failed one gives the error code, its message and no data. The 40003 message is the same text
 * IceWeiXinErrorCodeUtils gives for that code.
 */
package com.quarovio.weixin.fans.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.quarovio.weixin.fans.info.bean.WeiXinFansInfoResult;
import com.quarovio.weixin.fans.info.bean.WeiXinOpenIdListBean;
import com.quarovio.weixin.fans.info.bean.WeiXinOpenIdListResult;

import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

import standin.WeiXinStandIn;

/**
 * Fan info, batch fan info and the openid list against the WeChat stand-in and its fans in stubs/fans.json.
 */
public class IceWeiXinFansInfoUtilsTest {
    /**
     * Prefix only; the tests append 1 to 5 to name the fans.
     */
    private static final String FAN = "oStandInFan00000000000000";
    private static String token;

    @BeforeClass
    public static void startStandIn() {
        // Started once for the class; every test shares the returned token.
        token = WeiXinStandIn.start();
    }

    @Test
    public void oneFansInfo() {
        WeiXinFansInfoResult result = IceWeiXinFansInfoUtils.getUserInfo(token, FAN + "1");
        assertEquals("0", result.getErrorInfo().getErrCode());
        assertEquals("Anna", result.getListWeiXinFansInfoBean().get(0).getNickname());
        assertEquals(FAN + "1", result.getListWeiXinFansInfoBean().get(0).getOpenId());
    }

    @Test
    public void wrongTokenOrUnknownFanGivesTheErrorAndNoFans() {
        WeiXinFansInfoResult result = IceWeiXinFansInfoUtils.getUserInfo("wrong-token", FAN + "1");
        assertEquals("40001", result.getErrorInfo().getErrCode());
        assertEquals("获取access_token时AppSecret错误，或者access_token无效", result.getErrorInfo().getErrMsg());
        // A failed call leaves an empty list rather than null, so callers can iterate it without a
        // null check.
        assertTrue(result.getListWeiXinFansInfoBean().isEmpty());

        WeiXinOpenIdListResult list = IceWeiXinFansInfoUtils.getWeiXinFansOpenIdList("wrong-token", "");
        assertEquals("40001", list.getErrorInfo().getErrCode());
        // The openid list result keeps its bean on failure, but that bean's data is null.
        assertNull(list.getWeiXinOpenIdListBean().getData());

        result = IceWeiXinFansInfoUtils.getUserInfo(token, "oNobody");
        assertEquals("40003", result.getErrorInfo().getErrCode());
        assertEquals("不合法的OpenID", result.getErrorInfo().getErrMsg());
        assertTrue(result.getListWeiXinFansInfoBean().isEmpty());
    }

    @Test
    public void fansInfoInABatch() {
        WeiXinFansInfoResult result = IceWeiXinFansInfoUtils.getUserInfoByBatch(token, Arrays.asList(FAN + "2", FAN + "3"));
        assertEquals("0", result.getErrorInfo().getErrCode());
        assertEquals("Bo", result.getListWeiXinFansInfoBean().get(0).getNickname());
        assertEquals("Chen", result.getListWeiXinFansInfoBean().get(1).getNickname());

        // One unknown openid fails the whole batch; no partial list is returned for the valid fan.
        result = IceWeiXinFansInfoUtils.getUserInfoByBatch(token, Arrays.asList(FAN + "2", "oNobody"));
        assertEquals("40003", result.getErrorInfo().getErrCode());
        assertTrue(result.getListWeiXinFansInfoBean().isEmpty());
    }

    @Test
    public void followersListStartsAfterNextOpenId() {
        WeiXinOpenIdListBean all = IceWeiXinFansInfoUtils.getWeiXinFansOpenIdList(token, "").getWeiXinOpenIdListBean();
        assertEquals(5, all.getTotal());
        assertEquals(5, all.getCount());
        assertEquals(FAN + "1", all.getData().getOpenid().get(0));
        // next_openid is the last openid returned, so passing it back would continue after fan 5.
        assertEquals(FAN + "5", all.getNext_openid());

        WeiXinOpenIdListBean rest = IceWeiXinFansInfoUtils.getWeiXinFansOpenIdList(token, FAN + "2").getWeiXinOpenIdListBean();
        // Starting from fan 2 returns only the fans after it, not fan 2 itself.
        assertEquals(Arrays.asList(FAN + "3", FAN + "4", FAN + "5"), rest.getData().getOpenid());
    }
}
