/*
 * Carries the request parameters for querying an order: app and merchant IDs, both the
 * transactionId and outTradeNo order identifiers, a nonce, and the signature with its type.
 * Setters store values unchanged, and nothing here requires one identifier over the other, so both
 * may be set or both left null.
 */
package com.quarovio.weixin.pay.bean;

import java.io.Serializable;

/** 订单查询请求参数 */
public class WxOrderQuery implements Serializable {

    /** 序列号 */
    private static final long serialVersionUID = 4628882731347696150L;
    /** 签名 */
    private String sign;
    /** 公众账号ID */
    private String appId;
    /** 商户号 */
    private String mchId;
    /** 微信订单号 */
    private String transactionId;
    /** 商户订单号 */
    private String outTradeNo;
    /** 随机字符串 */
    private String nonceStr;
    /** 签名类型 */
    private String signType;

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

    /**
     * transactionId and outTradeNo are independent fields; setting one neither clears nor checks
     * the other.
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
}
