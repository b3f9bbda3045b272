/*
 * Tests mass sends through IceWeiXinMassSendUtils, first to a filter (one tag, or every fan) and
 * then to a list of openids, for each message kind. Every success must carry errcode "0", the
 * library's success message and a msg_id.
 */
package com.quarovio.weixin.masssend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.quarovio.weixin.fans.tag.IceWeiXinTagUtils;
import com.quarovio.weixin.masssend.bean.FilterBean;
import com.quarovio.weixin.masssend.bean.MassResult;

import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import standin.WeiXinStandIn;

/**
 * Mass sends to a filter and to openids against the WeChat stand-in.
 */
public class IceWeiXinMassSendUtilsTest {
    private static String token;

    @BeforeClass
    public static void startStandIn() {
        token = WeiXinStandIn.start();
    }

    private static void assertSent(MassResult result) {
        assertEquals("0", result.getErrorInfo().getErrCode());
        assertEquals("请求成功", result.getErrorInfo().getErrMsg());
        assertNotNull(result.getMsg_id());
    }

    @Test
    public void massSendToAFilter() {
        FilterBean toTag = new FilterBean();
        toTag.setTag_id(IceWeiXinTagUtils.createTag(token, "群发").getTag().getId());
        assertSent(IceWeiXinMassSendUtils.sendText(token, toTag, "新品上架"));
        assertSent(IceWeiXinMassSendUtils.sendImage(token, toTag, "image-1"));
        FilterBean toAll = new FilterBean();
        toAll.setIs_to_all(true);
        assertSent(IceWeiXinMassSendUtils.sendVoice(token, toAll, "voice-1"));
        assertSent(IceWeiXinMassSendUtils.sendMpNews(token, toAll, "news-1"));
        // the stand-in takes only a media id that its uploadvideo issued, never the caller's
        assertSent(IceWeiXinMassSendUtils.sendVideo(token, toAll, "video-1"));

        // Tag ids are handed out from 100 upward, one per create, so this id was never issued. The
        // reused filter still has is_to_all unset, so the tag is checked and the send is refused
        // with 45159.
        toTag.setTag_id("999999");
        assertEquals("45159", IceWeiXinMassSendUtils.sendText(token, toTag, "x").getErrorInfo().getErrCode());
    }

    @Test
    public void massSendToOpenIds() {
        List<String> fans = Arrays.asList("oStandInFan000000000000001", "oStandInFan000000000000003");
        assertSent(IceWeiXinMassSendUtils.sendText(token, fans, "你好"));
        assertSent(IceWeiXinMassSendUtils.sendImage(token, fans, "image-1"));
        assertSent(IceWeiXinMassSendUtils.sendVoice(token, fans, "voice-1"));
        assertSent(IceWeiXinMassSendUtils.sendMpNews(token, fans, "news-1"));
        assertSent(IceWeiXinMassSendUtils.sendVideo(token, fans, "video-1"));

        // The token is checked before anything in the body, so even a valid send is refused with
        // 40001.
        MassResult refused = IceWeiXinMassSendUtils.sendText("wrong-token", fans, "x");
        assertEquals("40001", refused.getErrorInfo().getErrCode());
    }
}
