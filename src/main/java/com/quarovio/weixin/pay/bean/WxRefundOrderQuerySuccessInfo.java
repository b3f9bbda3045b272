/*
 * Holds a refund query reply as one flat set of String properties: result and error codes, the app
 * and merchant IDs, nonce and signature, the order identifiers and amounts, a refund count, and a
 * group of $n and $n$m suffixed properties for refund and coupon details. Each accessor only reads
 * or writes its own field, with no parsing or validation, so every value is text and null until
 * set. The suffixed properties are single fields, so one instance holds one value for each of
 * them, however large refundCount is.
 */
package com.quarovio.weixin.pay.bean;

import java.io.Serializable;

/** 退款查询返回信息 */
public class WxRefundOrderQuerySuccessInfo implements Serializable {

    /** 序列号 */
    private static final long serialVersionUID = 3112447808155408525L;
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
    /** 订单金额 */
    private String totalFee;
    /** 应结订单金额 */
    private String settlementTotalFee;
    /** 标价币种 */
    private String feeType;
    /** 现金支付金额 */
    private String cashFee;
    /** 退款笔数 */
    private String refundCount;
    /** 商户退款单号 */
    private String outRefundNo$n;
    /** 微信退款单号 */
    private String refundId$n;
    /** 退款渠道 */
    private String refundChannel$n;
    /** 申请退款金额 */
    private String refundFee$n;
    /** 退款金额 */
    private String settlementRefundFee$n;
    /** 代金券类型 */
    private String couponType$n;
    /** 代金券退款总金额 */
    private String couponRefundFee$n;
    /** 退款代金券使用数量 */
    private String couponRefundCount$n;
    /** 退款代金券ID */
    private String couponRefundId$n$m;
    /** 单个代金券退款金额 */
    private String couponRefundFee$n$m;
    /** 退款状态 */
    private String refundStatus$n;
    /** 退款资金来源 */
    private String refundAccount$n;
    /** 退款入账账户 */
    private String refundRecvAccout$n;
    /** 退款成功时间 */
    private String refundSuccessTime$n;

    /**
     * resultCode, errCode and errCodeDes are stored independently; no accessor ensures that an
     * error code accompanies a failing result.
     */
    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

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

    /**
     * cashFee sits beside totalFee and settlementTotalFee with no check that it stays within them.
     */
    public String getCashFee() {
        return cashFee;
    }

    public void setCashFee(String cashFee) {
        this.cashFee = cashFee;
    }

    /**
     * refundCount is text and is never compared with the suffixed properties; parse it before
     * using it as a number, since "10" sorts before "9" as a string.
     */
    public String getRefundCount() {
        return refundCount;
    }

    public void setRefundCount(String refundCount) {
        this.refundCount = refundCount;
    }

    public String getOutRefundNo$n() {
        return outRefundNo$n;
    }

    public void setOutRefundNo$n(String outRefundNo$n) {
        this.outRefundNo$n = outRefundNo$n;
    }

    public String getRefundId$n() {
        return refundId$n;
    }

    public void setRefundId$n(String refundId$n) {
        this.refundId$n = refundId$n;
    }

    public String getRefundChannel$n() {
        return refundChannel$n;
    }

    public void setRefundChannel$n(String refundChannel$n) {
        this.refundChannel$n = refundChannel$n;
    }

    /**
     * refundFee$n and settlementRefundFee$n are stored separately; nothing here derives one from
     * the other or from totalFee.
     */
    public String getRefundFee$n() {
        return refundFee$n;
    }

    public void setRefundFee$n(String refundFee$n) {
        this.refundFee$n = refundFee$n;
    }

    public String getSettlementRefundFee$n() {
        return settlementRefundFee$n;
    }

    public void setSettlementRefundFee$n(String settlementRefundFee$n) {
        this.settlementRefundFee$n = settlementRefundFee$n;
    }

    public String getCouponType$n() {
        return couponType$n;
    }

    public void setCouponType$n(String couponType$n) {
        this.couponType$n = couponType$n;
    }

    public String getCouponRefundFee$n() {
        return couponRefundFee$n;
    }

    public void setCouponRefundFee$n(String couponRefundFee$n) {
        this.couponRefundFee$n = couponRefundFee$n;
    }

    public String getCouponRefundCount$n() {
        return couponRefundCount$n;
    }

    public void setCouponRefundCount$n(String couponRefundCount$n) {
        this.couponRefundCount$n = couponRefundCount$n;
    }

    /**
     * The $n$m properties are plain Strings like the $n ones, with no indexed accessor, so one
     * call sets or returns one value.
     */
    public String getCouponRefundId$n$m() {
        return couponRefundId$n$m;
    }

    public void setCouponRefundId$n$m(String couponRefundId$n$m) {
        this.couponRefundId$n$m = couponRefundId$n$m;
    }

    public String getCouponRefundFee$n$m() {
        return couponRefundFee$n$m;
    }

    public void setCouponRefundFee$n$m(String couponRefundFee$n$m) {
        this.couponRefundFee$n$m = couponRefundFee$n$m;
    }

    /**
     * The refund status is free text; the class defines no set of allowed values.
     */
    public String getRefundStatus$n() {
        return refundStatus$n;
    }

    public void setRefundStatus$n(String refundStatus$n) {
        this.refundStatus$n = refundStatus$n;
    }

    public String getRefundAccount$n() {
        return refundAccount$n;
    }

    public void setRefundAccount$n(String refundAccount$n) {
        this.refundAccount$n = refundAccount$n;
    }

    /**
     * The accessor names follow the field spelling exactly, so renaming the field means renaming
     * both methods and every caller.
     */
    public String getRefundRecvAccout$n() {
        return refundRecvAccout$n;
    }

    public void setRefundRecvAccout$n(String refundRecvAccout$n) {
        this.refundRecvAccout$n = refundRecvAccout$n;
    }

    /**
     * Success time is kept as the raw string; no date parsing happens here.
     */
    public String getRefundSuccessTime$n() {
        return refundSuccessTime$n;
    }

    public void setRefundSuccessTime$n(String refundSuccessTime$n) {
        this.refundSuccessTime$n = refundSuccessTime$n;
    }
}
