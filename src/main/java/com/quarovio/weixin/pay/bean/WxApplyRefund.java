/*
 * Holds the parameters of a refund request: the sign, account and merchant ids, nonce, sign type,
 * order and refund numbers, amounts, currency, reason and funding source. All values are strings,
 * and nothing is validated here. The sign field holds a signature computed elsewhere and is stored
 * as given.
 */
package com.quarovio.weixin.pay.bean;

import java.io.Serializable;

/** 申请退款请求参数 */
public class WxApplyRefund implements Serializable {

    /** 序列号 */
    private static final long serialVersionUID = 7828217679040666885L;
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
    /** 订单金额 */
    private String totalFee;
    /** 退款金额 */
    private String refundFee;
    /** 退款货币种类 */
    private String refundFeeType;
    /** 退款原因 */
    private String refundDesc;
    /** 退款资金来源 */
    private String refundAccount;

    /**
     * If these values are put into a map for IceWeiXinPayCommonUtils.sign, the sign entry is
     * ignored there and blank fields drop out.
     */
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

    /**
     * If this value reaches sign as sign_type, only the exact text HMAC-SHA256 selects HMAC;
     * anything else, null included, gives MD5.
     */
    public String getSignType() {
        return signType;
    }

    public void setSignType(String signType) {
        this.signType = signType;
    }

    /**
     * Both order numbers can be held here; nothing requires exactly one of them.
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

    public String getOutRefundNo() {
        return outRefundNo;
    }

    public void setOutRefundNo(String outRefundNo) {
        this.outRefundNo = outRefundNo;
    }

    /**
     * Amounts are strings, so parse them before comparing; as text, 100 sorts before 99.
     */
    public String getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(String totalFee) {
        this.totalFee = totalFee;
    }

    public String getRefundFee() {
        return refundFee;
    }

    public void setRefundFee(String refundFee) {
        this.refundFee = refundFee;
    }

    public String getRefundFeeType() {
        return refundFeeType;
    }

    public void setRefundFeeType(String refundFeeType) {
        this.refundFeeType = refundFeeType;
    }

    public String getRefundDesc() {
        return refundDesc;
    }

    public void setRefundDesc(String refundDesc) {
        this.refundDesc = refundDesc;
    }

    public String getRefundAccount() {
        return refundAccount;
    }

    public void setRefundAccount(String refundAccount) {
        this.refundAccount = refundAccount;
    }
}
