/*
 * Carries the request parameters for a refund query: app and merchant IDs, nonce, signature and
 * its type, and four identifiers, namely the transaction and merchant order numbers plus the
 * merchant and platform refund numbers. Setters store values unchanged, and the class imposes no
 * rule on which identifiers are set, so any mix, including none, can be built.
 */
package com.quarovio.weixin.pay.bean;

import java.io.Serializable;

/** 退款查询请求参数 */
public class WxRefundOrderQuery implements Serializable {

    /** 序列号 */
    private static final long serialVersionUID = 5950613523497379498L;
    /** 签名 */
    private String sign;
    /** 公众账号ID */
    private String appId;
    /** 商户号 */
    private String mchId;
    /** 随机字符串 */
    private String nonceStr;
    /** 签名类型 */
    private String signType;
    /** 微信订单号 */
    private String transactionId;
    /** 商户订单号 */
    private String outTradeNo;
    /** 商户退款单号 */
    private String outRefundNo;
    /** 微信退款单号 */
    private String refundId;

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getMchId() {
        return mchId;
    }

    public void setMchId(String mchId) {
        this.mchId = mchId;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public void setNonceStr(String nonceStr) {
        this.nonceStr = nonceStr;
    }

    public String getSignType() {
        return signType;
    }

    public void setSignType(String signType) {
        this.signType = signType;
    }

    /**
     * The four identifier fields are independent; setting one leaves the others as they were.
     */
    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    /**
     * outRefundNo and refundId are separate fields, and nothing checks that they refer to the same
     * refund.
     */
    public String getOutRefundNo() {
        return outRefundNo;
    }

    public void setOutRefundNo(String outRefundNo) {
        this.outRefundNo = outRefundNo;
    }

    public String getRefundId() {
        return refundId;
    }

    public void setRefundId(String refundId) {
        this.refundId = refundId;
    }
}
