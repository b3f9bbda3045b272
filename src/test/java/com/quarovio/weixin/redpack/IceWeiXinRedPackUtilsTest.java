/*
 * Tests sending a normal red pack and then finding it by bill number, both over TLS with the
 * merchant certificate as client certificate. The second call must report the amount and the send
 * list id issued by the first. A certificate file that cannot be opened must end the send call
 * with an IOException.
 */
package com.quarovio.weixin.redpack;

import static org.junit.Assert.assertEquals;

import com.quarovio.weixin.redpack.bean.CommonRedPack;
import com.quarovio.weixin.redpack.bean.CommonRedPackSuccessInfo;
import com.quarovio.weixin.redpack.bean.FindRedPack;
import com.quarovio.weixin.redpack.bean.FindRedPackResultInfo;

import java.io.IOException;

import org.junit.BeforeClass;
import org.junit.Test;

import standin.WeiXinStandIn;

/**
 * Sending and finding red packs against the WeChat stand-in, over TLSv1.2 with the merchant certificate.
 */
public class IceWeiXinRedPackUtilsTest {
    private static final String APPID = "wx0a1b2c3d4e5f6a7b";
    private static final String CERT = "stubs/standin.p12";

    @BeforeClass
    public static void startStandIn() {
        WeiXinStandIn.start();
    }

    private static CommonRedPack redPack(String billNo) {
        CommonRedPack redPack = new CommonRedPack();
        redPack.setNonceStr("n" + System.nanoTime());
        redPack.setMchBillNo(billNo);
        redPack.setMchId(WeiXinStandIn.MCH_ID);
        redPack.setWxAppId(APPID);
        redPack.setSendName("小店");
        redPack.setReOpenid("oStandInFan000000000000001");
        redPack.setTotalAmount("188");
        redPack.setTotalNum("1");
        redPack.setWishing("新年快乐 & 万事如意");
        redPack.setClientIp("127.0.0.1");
        redPack.setActName("新年");
        redPack.setRemark("谢谢");
        return redPack;
    }

    @Test
    public void redPackIsSentAndFound() throws Exception {
        String billNo = WeiXinStandIn.MCH_ID + System.nanoTime() % 1000000000;
        CommonRedPackSuccessInfo sent = IceWeiXinCommonRedPackUtils.sendCommonRedPack(redPack(billNo), CERT,
                WeiXinStandIn.MCH_KEY, WeiXinStandIn.MCH_ID).getCommonRedPackSuccessInfo();
        assertEquals("SUCCESS", sent.getResultCode());
        assertEquals("188", sent.getCommonRedPackResultInfo().getTotalAmount());

        FindRedPack find = new FindRedPack();
        find.setNonceStr("n" + System.nanoTime());
        find.setMchBillNo(billNo);
        find.setMchId(WeiXinStandIn.MCH_ID);
        find.setAppId(APPID);
        find.setBillType("MCHT");
        FindRedPackResultInfo found = IceWeiXinFindRedPackUtils.findRedPack(find, CERT, WeiXinStandIn.MCH_KEY,
                WeiXinStandIn.MCH_ID).getFindRedPackSuccessInfo().getFindRedPackResultInfo();
        assertEquals("188", found.getTotalAmount());
        assertEquals(sent.getCommonRedPackResultInfo().getSendListid(), found.getDetailId());
    }

    /**
     * The file does not exist, so opening the certificate fails and the call must throw
     * IOException rather than return a FAIL result.
     */
    @Test(expected = IOException.class)
    public void certificateThatDoesNotOpenThrows() throws Exception {
        IceWeiXinCommonRedPackUtils.sendCommonRedPack(redPack("x"), "stubs/missing.p12", WeiXinStandIn.MCH_KEY,
                WeiXinStandIn.MCH_ID);
    }
}
