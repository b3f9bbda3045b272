/*
 * Holds the fields of a successful refund application reply as a flat set of String properties,
 * each read and written through a plain getter and setter pair with no validation, conversion or
 * defaults. Every field starts as null and stays null until its setter runs, so any getter may
 * return null. Amounts such as refundFee, totalFee and cashRefundFee are kept as text, so any
 * comparison or sum needs parsing by the caller. The class is Serializable with a fixed
 * serialVersionUID, so instances serialized before a field is added still deserialize, with the
 * added field left null.
 */
package com.quarovio.weixin.pay.bean;

import java.io.Serializable;

/** 申请退款返回信息 */
public class WxApplyRefundSuccessInfo implements Serializable {

    /** 序列号 */
    private static final long serialVersionUID = 4058075653387776255L;
    /** 业务结果 */
    private String resultCode;
    /** 错误代码 */
    private String errCode;
    /** 错误代码描述 */
    private String errCodeDes;
    /** 公众账号ID */
    private String appId;
    /** 商户号 */
    private String mchId;
    /** 随机字符串 */
    private String nonceStr;
    /** 签名 */
    private String sign;
    /** 微信订单号 */
    private String transactionId;
    /** 商户订单号 */
    private String outTradeNo;
    /** 商户退款单号 */
    private String outRefundNo;
    /** 微信退款单号 */
    private String refundId;
    /** 退款金额 */
    private String refundFee;
    /** 应结退款金额 */
    private String settlementRefundFee;
    /** 订单金额 */
    private String totalFee;
    /** 应结订单金额 */
    private String settlementTotalFee;
    /** 标价币种 */
    private String feeType;
    /** 现金支付金额 */
    private String cashFee;
    /** 现金支付币种 */
    private String cashFeeType;
    /** 现金退款金额 */
    private String cashRefundFee;
    /** 代金券类型 */
    private String couponTypeN;
    /** 代金券退款总金额 */
    private String couponRefundFee;
    /** 单个代金券退款金额 */
    private String couponRefundFeeN;
    /** 退款代金券使用数量 */
    private String couponRefundCount;
    /** 退款代金券ID */
    private String couponRefundIdN;

    /**
     * Returns the business result code exactly as stored; no comparison to any success value is
     * made here, so callers decide what the code means.
     */
    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    /**
     * Null unless setErrCode has been called; the class never fills it from resultCode or any
     * other field.
     */
    public String getErrCode() {
        return errCode;
    }

    public void setErrCode(String errCode) {
        this.errCode = errCode;
    }

    public String getErrCodeDes() {
        return errCodeDes;
    }

    public void setErrCodeDes(String errCodeDes) {
        this.errCodeDes = errCodeDes;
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
     * The signature is kept as given; this class neither computes it nor checks it against the
     * other fields.
     */
    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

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

    public String getRefundId() {
        return refundId;
    }

    public void setRefundId(String refundId) {
        this.refundId = refundId;
    }

    /**
     * Amount as text: no numeric range or format is enforced, so an empty or non-numeric string is
     * stored as is.
     */
    public String getRefundFee() {
        return refundFee;
    }

    public void setRefundFee(String refundFee) {
        this.refundFee = refundFee;
    }

    /**
     * Independent of refundFee; nothing here keeps the two amounts consistent with each other or
     * with totalFee.
     */
    public String getSettlementRefundFee() {
        return settlementRefundFee;
    }

    public void setSettlementRefundFee(String settlementRefundFee) {
        this.settlementRefundFee = settlementRefundFee;
    }

    public String getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(String totalFee) {
        this.totalFee = totalFee;
    }

    public String getSettlementTotalFee() {
        return settlementTotalFee;
    }

    public void setSettlementTotalFee(String settlementTotalFee) {
        this.settlementTotalFee = settlementTotalFee;
    }

    public String getFeeType() {
        return feeType;
    }

    public void setFeeType(String feeType) {
        this.feeType = feeType;
    }

    public String getCashFee() {
        return cashFee;
    }

    public void setCashFee(String cashFee) {
        this.cashFee = cashFee;
    }

    public String getCashFeeType() {
        return cashFeeType;
    }

    public void setCashFeeType(String cashFeeType) {
        this.cashFeeType = cashFeeType;
    }

    public String getCashRefundFee() {
        return cashRefundFee;
    }

    public void setCashRefundFee(String cashRefundFee) {
        this.cashRefundFee = cashRefundFee;
    }

    /**
     * Each N-suffixed property is one String with no list or indexed accessor, so it holds a
     * single value.
     */
    public String getCouponTypeN() {
        return couponTypeN;
    }

    public void setCouponTypeN(String couponTypeN) {
        this.couponTypeN = couponTypeN;
    }

    public String getCouponRefundFee() {
        return couponRefundFee;
    }

    public void setCouponRefundFee(String couponRefundFee) {
        this.couponRefundFee = couponRefundFee;
    }

    public String getCouponRefundFeeN() {
        return couponRefundFeeN;
    }

    public void setCouponRefundFeeN(String couponRefundFeeN) {
        this.couponRefundFeeN = couponRefundFeeN;
    }

    /**
     * The count is text and is not tied to the N-suffixed coupon properties; nothing checks that
     * they agree.
     */
    public String getCouponRefundCount() {
        return couponRefundCount;
    }

    public void setCouponRefundCount(String couponRefundCount) {
        this.couponRefundCount = couponRefundCount;
    }

    public String getCouponRefundIdN() {
        return couponRefundIdN;
    }

    public void setCouponRefundIdN(String couponRefundIdN) {
        this.couponRefundIdN = couponRefundIdN;
    }
}
