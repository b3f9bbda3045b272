/*
 * Tests the tag calls of IceWeiXinTagUtils against the WeiXinStandIn server: creating, listing,
 * renaming and deleting a tag, refusing a duplicate name, and tagging and untagging fans. Every
 * test uses the one access token returned by start. The server keeps tags in memory for the whole
 * run, so each test creates a tag under its own name rather than relying on a clean slate.
 */
package com.quarovio.weixin.fans.tag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.quarovio.weixin.fans.tag.bean.Tag;
import com.quarovio.weixin.fans.tag.bean.TagResult;

import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

import standin.WeiXinStandIn;

/**
 * Tag management and tagging fans against the WeChat stand-in.
 */
public class IceWeiXinTagUtilsTest {
    private static final String FAN = "oStandInFan00000000000000";
    private static String token;

    @BeforeClass
    public static void startStandIn() {
        token = WeiXinStandIn.start();
    }

    /**
     * Asks the server for the full list on every call, so the result reflects renames and deletes
     * made just before. It returns null when no listed tag has this id, which is what the delete
     * check relies on.
     */
    private static Tag listed(String id) {
        for (Tag tag : IceWeiXinTagUtils.getTag(token).getListTag()) {
            if (tag.getId().equals(id)) {
                return tag;
            }
        }
        return null;
    }

    @Test
    public void tagIsCreatedListedRenamedAndDeleted() {
        TagResult created = IceWeiXinTagUtils.createTag(token, "北京");
        assertEquals("0", created.getErrorInfo().getErrCode());
        String id = created.getTag().getId();
        assertEquals("北京", listed(id).getName());

        assertEquals("0", IceWeiXinTagUtils.updateTag(token, id, "上海").getErrCode());
        assertEquals("上海", listed(id).getName());

        assertEquals("0", IceWeiXinTagUtils.deleteTag(token, id).getErrCode());
        assertNull(listed(id));
    }

    @Test
    public void duplicateTagNameIsRefused() {
        // The result of the first create is ignored. Only the second call, with a name that now
        // exists, must be refused.
        IceWeiXinTagUtils.createTag(token, "VIP");
        TagResult again = IceWeiXinTagUtils.createTag(token, "VIP");
        assertEquals("45157", again.getErrorInfo().getErrCode());
        assertEquals("标签名非法，请注意不能和其他标签重名", again.getErrorInfo().getErrMsg());
        assertNull(again.getTag());
    }

    @Test
    public void fansAreTaggedAndUntagged() {
        String id = IceWeiXinTagUtils.createTag(token, "常客").getTag().getId();
        assertEquals("0", IceWeiXinTagUtils.batchCreateUserTag(token, Arrays.asList(FAN + "1", FAN + "2"), id).getErrCode());
        assertTrue(IceWeiXinTagUtils.getUserTagList(token, FAN + "1").getListTagId().contains(id));
        // The count is worked out on the server at listing time from the fans whose tag set holds
        // this id: both tagged fans give 2.
        assertEquals(2, listed(id).getCount());

        assertEquals("0", IceWeiXinTagUtils.batchCancelUserTag(token, Arrays.asList(FAN + "1"), id).getErrCode());
        assertFalse(IceWeiXinTagUtils.getUserTagList(token, FAN + "1").getListTagId().contains(id));
        assertTrue(IceWeiXinTagUtils.getUserTagList(token, FAN + "2").getListTagId().contains(id));

        // An openid the server does not know gets an error code instead of a list.
        assertEquals("40003", IceWeiXinTagUtils.getUserTagList(token, "oNobody").getErrorInfo().getErrCode());
    }
}
