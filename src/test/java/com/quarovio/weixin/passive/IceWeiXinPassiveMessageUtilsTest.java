/*
 * Tests the reply XML that IceWeiXinPassiveMessageUtils builds for text, image, voice, video and
 * news messages. Each result is compared as an exact string, so these tests fix the element order,
 * the absence of whitespace and CDATA, and the use of entity escapes in text. No server is
 * involved; every message gets the same addressing head.
 */
package com.quarovio.weixin.passive;

import static org.junit.Assert.assertEquals;

import com.quarovio.weixin.passive.bean.BaseMsg;
import com.quarovio.weixin.passive.bean.ImageMsg;
import com.quarovio.weixin.passive.bean.NewsItem;
import com.quarovio.weixin.passive.bean.NewsMsg;
import com.quarovio.weixin.passive.bean.TextMsg;
import com.quarovio.weixin.passive.bean.VideoMsg;
import com.quarovio.weixin.passive.bean.VoiceMsg;

import java.util.Arrays;

import org.junit.Test;

/**
 * The passive reply XML.
 */
public class IceWeiXinPassiveMessageUtilsTest {
    /**
     * The common start of every reply. CreateTime is written as the bare number set on the
     * message.
     */
    private static final String HEAD = "<xml><ToUserName>fan-1</ToUserName><FromUserName>gh_shop</FromUserName>"
            + "<CreateTime>1700000000</CreateTime>";

    /**
     * Fills the three head fields and returns the same object, typed as the subclass, so the
     * caller can go on to set type-specific fields.
     */
    private static <T extends BaseMsg> T address(T msg) {
        msg.setToUserName("fan-1");
        msg.setFromUserName("gh_shop");
        msg.setCreateTime(1700000000L);
        return msg;
    }

    @Test
    public void everyReplyKindIsWritten() {
        TextMsg text = address(new TextMsg());
        text.setContent("你好");
        assertEquals(HEAD + "<MsgType>text</MsgType><Content>你好</Content></xml>",
                IceWeiXinPassiveMessageUtils.callBackTxt(text));

        // The characters &, < and > in text are written as entity references, not wrapped in
        // CDATA.
        text.setContent("A&B <b>");
        assertEquals(HEAD + "<MsgType>text</MsgType><Content>A&amp;B &lt;b&gt;</Content></xml>",
                IceWeiXinPassiveMessageUtils.callBackTxt(text));

        ImageMsg image = address(new ImageMsg());
        // A new ImageMsg, like a new VoiceMsg, must already hold a media id list, because the test
        // adds to it directly.
        image.getListMediaId().add("img-1");
        assertEquals(HEAD + "<MsgType>image</MsgType><Image><MediaId>img-1</MediaId></Image></xml>",
                IceWeiXinPassiveMessageUtils.callBackImage(image));

        VoiceMsg voice = address(new VoiceMsg());
        voice.getListMediaId().add("voice-1");
        assertEquals(HEAD + "<MsgType>voice</MsgType><Voice><MediaId>voice-1</MediaId></Voice></xml>",
                IceWeiXinPassiveMessageUtils.callBackVoice(voice));

        VideoMsg video = address(new VideoMsg());
        // Two ids give two MediaId elements inside one Video element, in list order.
        video.setListMediaId(Arrays.asList("video-1", "video-2"));
        assertEquals(HEAD + "<MsgType>video</MsgType><Video><MediaId>video-1</MediaId><MediaId>video-2</MediaId>"
                + "</Video></xml>", IceWeiXinPassiveMessageUtils.callBackVideo(video));
    }

    @Test
    public void newsReplyListsEachArticle() {
        NewsMsg news = address(new NewsMsg());
        for (String n : new String[] {"1", "2"}) {
            NewsItem item = new NewsItem();
            item.setTitle("t" + n + "&");
            item.setDescription("d" + n);
            item.setPicUrl("http://pic/" + n);
            // Each URL carries & and <, so the expected Url elements show those characters
            // escaped, just as in titles.
            item.setUrl("http://url/?a=" + n + "&b=<");
            news.getListNewsItem().add(item);
        }
        // The article count is set by hand to match the two items added, and the reply writes
        // exactly this number.
        news.setArticleCount(2);
        assertEquals(HEAD + "<MsgType>news</MsgType><ArticleCount>2</ArticleCount><Articles>"
                + "<item><Title>t1&amp;</Title><Description>d1</Description><PicUrl>http://pic/1</PicUrl><Url>http://url/?a=1&amp;b=&lt;</Url></item>"
                + "<item><Title>t2&amp;</Title><Description>d2</Description><PicUrl>http://pic/2</PicUrl><Url>http://url/?a=2&amp;b=&lt;</Url></item>"
                + "</Articles></xml>", IceWeiXinPassiveMessageUtils.callBackNews(news));
    }
}
