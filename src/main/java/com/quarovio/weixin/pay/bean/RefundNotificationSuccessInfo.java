/*
 * Holds the fields of a refund notification: account and merchant ids, the nonce, the encrypted
 * request info, order and refund numbers from both sides, fee amounts, status, success time and
 * account details. Every value, amounts and times included, is kept as a raw string, so parsing
 * and unit handling fall to the caller. No field is checked or derived from another. Each getter
 * returns what its setter last stored, or null.
 */
package com.quarovio.weixin.pay.bean;

import java.io.Serializable;

/** 退款结果通知返回信息 */
public class RefundNotificationSuccessInfo implements Serializable {

    /** 序列号 */
    private static final long serialVersionUID = 8946463887530262322L;
    /** 公众账号ID */
    private String appId;
    /** 商户号 */
    private String mchId;
    /** 随机字符串 */
    private String nonceStr;
    /** 加密信息 */
    private String reqInfo;
    /** 微信订单号 */
    private String transactionId;
    /** 商户订单号 */
    private String outTradeNo;
    /** 微信退款单号 */
    private String refundId;
    /** 商户退款单号 */
    private String outRefundNo;
    /** 订单金额 */
    private String totalFee;
    /** 应结订单金额 */
    private String settlementTotalFee;
    /** 退款金额 */
    private String refundFee;
    /** 应结退款金额 */
    private String settlementRefundFee;
    /** 退款状态 */
    private String refundStatus;
    /** 退款成功时间 */
    private String successTime;
    /** 退款入账账户 */
    private String refundRecvAccout;
    /** 退款资金来源 */
    private String refundAccount;
    /** 退款发起来源 */
    private String refundRequestSource;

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
     * Returns the encrypted payload as received; nothing in this class decrypts it or fills the
     * refund fields from it.
     */
    public String getReqInfo() {
        return reqInfo;
    }

    public void setReqInfo(String reqInfo) {
        this.reqInfo = reqInfo;
    }

    /**
     * Both the platform order number and the merchant order number are kept, and neither is
     * required to be set.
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

    public String getRefundId() {
        return refundId;
    }

    public void setRefundId(String refundId) {
        this.refundId = refundId;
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

    /**
     * The settlement amounts sit beside the plain totals and are not computed from them here.
     */
    public String getSettlementTotalFee() {
        return settlementTotalFee;
    }

    public void setSettlementTotalFee(String settlementTotalFee) {
        this.settlementTotalFee = settlementTotalFee;
    }

    public String getRefundFee() {
        return refundFee;
    }

    public void setRefundFee(String refundFee) {
        this.refundFee = refundFee;
    }

    public String getSettlementRefundFee() {
        return settlementRefundFee;
    }

    public void setSettlementRefundFee(String settlementRefundFee) {
        this.settlementRefundFee = settlementRefundFee;
    }

    /**
     * Status and success time are kept as raw text with no format check.
     */
    public String getRefundStatus() {
        return refundStatus;
    }

    public void setRefundStatus(String refundStatus) {
        this.refundStatus = refundStatus;
    }

    public String getSuccessTime() {
        return successTime;
    }

    public void setSuccessTime(String successTime) {
        this.successTime = successTime;
    }

    /**
     * The getter keeps the field's spelling, so bean mapping expects refundRecvAccout.
     */
    public String getRefundRecvAccout() {
        return refundRecvAccout;
    }

    public void setRefundRecvAccout(String refundRecvAccout) {
        this.refundRecvAccout = refundRecvAccout;
    }

    public String getRefundAccount() {
        return refundAccount;
    }

    public void setRefundAccount(String refundAccount) {
        this.refundAccount = refundAccount;
    }

    public String getRefundRequestSource() {
        return refundRequestSource;
    }

    public void setRefundRequestSource(String refundRequestSource) {
        this.refundRequestSource = refundRequestSource;
    }
}
