package com.quarovio.weixin.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.quarovio.weixin.pay.bean.WxApplyRefund;
import com.quarovio.weixin.pay.bean.WxApplyRefundResult;
import com.quarovio.weixin.pay.bean.WxCloseOrder;
import com.quarovio.weixin.pay.bean.WxOrderQuery;
import com.quarovio.weixin.pay.bean.WxOrderQueryBusinessInfo;
import com.quarovio.weixin.pay.bean.WxRefundOrderQuery;
import com.quarovio.weixin.pay.bean.WxRefundOrderQuerySuccessInfo;
import com.quarovio.weixin.pay.bean.WxUnifyOrder;
import com.quarovio.weixin.pay.bean.WxUnifyOrderResult;

import org.junit.BeforeClass;
import org.junit.Test;

import standin.WeiXinStandIn;

/**
 * Unified order, order query, close order, refund and refund query against the pay half of the
 * WeChat stand-in, which never takes a payment.
 */
public class IceWeiXinPayOrderTest {
    private static final String APPID = "wx0a1b2c3d4e5f6a7b";
    private static final String MCH_ID = WeiXinStandIn.MCH_ID;
    private static final String KEY = WeiXinStandIn.MCH_KEY;
    private static final String CERT = "stubs/standin.p12";
    /**
     * Appended after nanoTime, so two orders made within the same clock value still get different
     * numbers.
     */
    private static int serial;

    @BeforeClass
    public static void startStandIn() {
        WeiXinStandIn.start();
    }

    private static String order(String key) {
        return order(key, "图书");
    }

    /**
     * Returns the new out_trade_no, which starts with "T", on success. Otherwise it returns the
     * return code itself, so a test can tell "FAIL" apart from an order number.
     */
    private static String order(String key, String body) {
        WxUnifyOrder order = new WxUnifyOrder();
        order.setAppId(APPID);
        order.setMchId(MCH_ID);
        order.setNonceStr("n" + System.nanoTime());
        order.setBody(body);
        order.setOutTradeNo("T" + System.nanoTime() + "-" + serial++);
        order.setTotalFee("100");
        order.setSpbillCreateIp("127.0.0.1");
        order.setNotifyUrl("https://shop.example/notify");
        order.setTradeType("NATIVE");
        order.setProductId("P1");
        WxUnifyOrderResult result = IceWeiXinPayUnifyOrderUtils.UnifyOrder(order, key);
        if (!"SUCCESS".equals(result.getReturnCode())) {
            return result.getReturnCode();
        }
        assertEquals("SUCCESS", result.getWxUnifyOrderSuccessInfo().getResultCode());
        assertTrue(result.getWxUnifyOrderSuccessInfo().getWxUnifyOrderBusinessInfo().getCodeUrl().startsWith("weixin://"));
        return order.getOutTradeNo();
    }

    private static WxOrderQueryBusinessInfo query(String outTradeNo) {
        WxOrderQuery query = new WxOrderQuery();
        query.setAppId(APPID);
        query.setMchId(MCH_ID);
        query.setNonceStr("n" + System.nanoTime());
        query.setOutTradeNo(outTradeNo);
        return IceWeiXinPayQueryUtils.query(query, KEY).getWxOrderQuerySuccessInfo().getWxOrderQueryBusinessInfo();
    }

    private static WxApplyRefundResult refund(String outTradeNo, String outRefundNo, String fee) throws Exception {
        WxApplyRefund refund = new WxApplyRefund();
        refund.setAppId(APPID);
        refund.setMchId(MCH_ID);
        refund.setNonceStr("n" + System.nanoTime());
        refund.setOutTradeNo(outTradeNo);
        refund.setOutRefundNo(outRefundNo);
        refund.setTotalFee("100");
        refund.setRefundFee(fee);
        return IceWeiXinPayApplyRefundUtils.applyRefund(refund, CERT, KEY, MCH_ID);
    }

    private static WxRefundOrderQuerySuccessInfo refundQuery(String outRefundNo) {
        WxRefundOrderQuery query = new WxRefundOrderQuery();
        query.setAppId(APPID);
        query.setMchId(MCH_ID);
        query.setNonceStr("n" + System.nanoTime());
        query.setOutRefundNo(outRefundNo);
        return IceWeiXinPayRefundQueryUtils.refundQueryOrder(query, KEY).getWxRefundOrderQueryBussinessInfo();
    }

    @Test
    public void unifiedOrderIsQueriedAsNotPaid() {
        WxOrderQueryBusinessInfo info = query(order(KEY));
        assertEquals("订单未支付", info.getTradeStateDesc());
        assertEquals("100", info.getTotalFee());
    }

    @Test
    public void orderTextWithAmpersandAndAngleBracketsIsSent() {
        assertTrue(order(KEY, "图书 & <文具>").startsWith("T"));
    }

    @Test
    public void requestSignedWithAWrongKeyFails() {
        assertEquals("FAIL", order("not-the-merchant-key"));
    }

    @Test
    public void closedOrderIsQueriedAsClosed() {
        String outTradeNo = order(KEY);
        WxCloseOrder close = new WxCloseOrder();
        close.setAppId(APPID);
        close.setMchId(MCH_ID);
        close.setNonceStr("n" + System.nanoTime());
        close.setOutTradeNo(outTradeNo);
        assertEquals("SUCCESS", IceWeiXinPayCloseOrderUtils.closeOrder(close, KEY).getWxCloseOrderSuccessInfo().getResultCode());
        // Closing marks the order CLOSED, and from then on a query describes it as closed.
        assertEquals("订单已关闭", query(outTradeNo).getTradeStateDesc());
    }

    @Test
    public void refundIsKeptAndQueried() throws Exception {
        String outTradeNo = order(KEY);
        WxApplyRefundResult result = refund(outTradeNo, outTradeNo + "-R1", "40");
        assertEquals("SUCCESS", result.getWxApplyRefundSuccessInfo().getResultCode());
        assertEquals("40", result.getWxApplyRefundSuccessInfo().getRefundFee());

        WxRefundOrderQuerySuccessInfo info = refundQuery(outTradeNo + "-R1");
        assertEquals("SUCCESS", info.getResultCode());
        // Only the one refund matches this out_refund_no, so the count is "1".
        assertEquals("1", info.getRefundCount());
        assertEquals(outTradeNo, info.getOutTradeNo());
        // the reply numbers each refund: out_refund_no_0, refund_id_0, refund_status_0
        assertEquals(outTradeNo + "-R1", info.getOutRefundNo$n());
        assertEquals(result.getWxApplyRefundSuccessInfo().getRefundId(), info.getRefundId$n());
        assertEquals("PROCESSING", info.getRefundStatus$n());
    }

    @Test
    public void refundOverTheOrdersTotalFails() throws Exception {
        String outTradeNo = order(KEY);
        // The first refund takes 70 of the 100, leaving 30.
        refund(outTradeNo, outTradeNo + "-R1", "70");
        // 31 is more than the 30 left, so this refund is refused even though it alone is under the
        // order's total.
        WxApplyRefundResult result = refund(outTradeNo, outTradeNo + "-R2", "31");
        assertEquals("FAIL", result.getWxApplyRefundSuccessInfo().getResultCode());
        assertNull(result.getWxApplyRefundSuccessInfo().getRefundId());
    }

    @Test
    public void unknownRefundReportsCodeAndDescriptionApart() {
        // No stored refund has this number, so the reply is FAIL with its error code and
        // description, which the library keeps in separate fields.
        WxRefundOrderQuerySuccessInfo info = refundQuery("no-such-refund");
        assertEquals("FAIL", info.getResultCode());
        assertEquals("REFUNDNOTEXIST", info.getErrCode());
        assertEquals("退款订单查询失败", info.getErrCodeDes());
    }
}
