package com.quarovio.weixin.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.quarovio.weixin.menu.bean.Button;
import com.quarovio.weixin.menu.bean.ConditionalMenu;
import com.quarovio.weixin.menu.bean.Individual;
import com.quarovio.weixin.menu.bean.WeiXinMenuResult;

import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import standin.WeiXinStandIn;

/**
 * Menu and conditional menu calls against the WeChat stand-in, which keeps one menu.
 */
public class IceWeiXinMenuUtilsTest {
    private static String token;

    @BeforeClass
    public static void startStandIn() {
        token = WeiXinStandIn.start();
    }

    /**
     * Builds one button. A sub_button list is set only when sub-buttons are given, so leaf buttons
     * carry none. A parent, like the one named "更多", is built with a null type and key.
     */
    private static Button button(String type, String name, String key, Button... subs) {
        Button button = new Button();
        button.setType(type);
        button.setName(name);
        button.setKey(key);
        if (subs.length > 0) {
            button.setSub_button(Arrays.asList(subs));
        }
        return button;
    }

    @Test
    public void menuAndConditionalMenuLifecycle() {
        List<Button> buttons = Arrays.asList(button("click", "今日", "TODAY"),
                button(null, "更多", null, button("click", "赞", "LIKE")));
        assertEquals("0", IceWeiXinMenuUtils.createMenu(token, buttons).getErrorInfo().getErrCode());

        Individual rule = new Individual();
        rule.setSex("2");
        rule.setCity("杭州");
        assertEquals("0", IceWeiXinMenuUtils.createIndividualMenu(token,
                Arrays.asList(button("click", "女士", "LADY")), rule).getErrorInfo().getErrCode());

        WeiXinMenuResult menu = IceWeiXinMenuUtils.getMenu(token);
        assertEquals("0", menu.getErrorInfo().getErrCode());
        assertEquals("TODAY", menu.getButton().get(0).getKey());
        assertEquals("LIKE", menu.getButton().get(1).getSub_button().get(0).getKey());
        // Only one conditional menu is added in this test, so index 0 is the one just created.
        ConditionalMenu conditional = menu.getListConditionalMenu().get(0);
        assertEquals("杭州", conditional.getMatchrule().getCity());
        assertEquals("LADY", conditional.getButton().get(0).getKey());

        assertEquals("0", IceWeiXinMenuUtils.deleteIndividualMenu(token, conditional.getMenuid()).getErrCode());
        // The first delete removed this menuid, so the same call now finds nothing and returns
        // 65301.
        assertEquals("65301", IceWeiXinMenuUtils.deleteIndividualMenu(token, conditional.getMenuid()).getErrCode());

        assertEquals("0", IceWeiXinMenuUtils.deleteMenu(token).getErrCode());
        WeiXinMenuResult gone = IceWeiXinMenuUtils.getMenu(token);
        assertEquals("46003", gone.getErrorInfo().getErrCode());
        assertEquals("不存在的菜单数据", gone.getErrorInfo().getErrMsg());
        // After 46003, the result still gives an empty button list rather than null, so callers
        // can iterate it without a check.
        assertTrue(gone.getButton().isEmpty());
    }
}
