/*
 * Holds the order details part of an order query reply, the object nested in
 * WxOrderQuerySuccessInfo, apart from the app, merchant, signature and result fields kept there.
 * Every property is a String with a plain getter and setter, so amounts, the subscription flag and
 * the completion time are all text and null until set. Nothing links the fields, so totalFee,
 * settlementTotalFee and cashFee are never cross-checked here.
 */
package com.quarovio.weixin.pay.bean;

import java.io.Serializable;

/** 订单查询业务信息 */
public class WxOrderQueryBusinessInfo implements Serializable {

    /** 序列号 */
    private static final long serialVersionUID = 9155074762707255148L;
    /** 设备号 */
    private String deviceInfo;
    /** 用户标识 */
    private String openId;
    /** 是否关注公众账号 */
    private String isSubscribe;
    /** 交易类型 */
    private String tradeType;
    /** 付款银行 */
    private String bankType;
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
    /** 代金券类型 */
    private String couponType$n;
    /** 代金券ID */
    private String couponId$n;
    /** 单个代金券支付金额 */
    private String couponFee$n;
    /** 微信订单号 */
    private String transactionId;
    /** 商户订单号 */
    private String outTradeNo;
    /** 附加数据 */
    private String attach;
    /** 支付完成时间 */
    private String timeEnd;
    /** 交易状态描述 */
    private String tradeStateDesc;

    public String getDeviceInfo() {
        return deviceInfo;
    }

    public void setDeviceInfo(String deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    /**
     * The flag is text, not a boolean; callers compare the string themselves.
     */
    public String getIsSubscribe() {
        return isSubscribe;
    }

    public void setIsSubscribe(String isSubscribe) {
        this.isSubscribe = isSubscribe;
    }

    public String getTradeType() {
        return tradeType;
    }

    public void setTradeType(String tradeType) {
        this.tradeType = tradeType;
    }

    public String getBankType() {
        return bankType;
    }

    public void setBankType(String bankType) {
        this.bankType = bankType;
    }

    /**
     * Amount as text; parse it before arithmetic, and expect null if setTotalFee was never called.
     */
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

    /**
     * The $n-suffixed properties are single String fields with no indexed form, so each holds one
     * value.
     */
    public String getCouponType$n() {
        return couponType$n;
    }

    public void setCouponType$n(String couponType$n) {
        this.couponType$n = couponType$n;
    }

    public String getCouponId$n() {
        return couponId$n;
    }

    public void setCouponId$n(String couponId$n) {
        this.couponId$n = couponId$n;
    }

    public String getCouponFee$n() {
        return couponFee$n;
    }

    public void setCouponFee$n(String couponFee$n) {
        this.couponFee$n = couponFee$n;
    }

    /**
     * Nothing checks that transactionId and outTradeNo here match those sent in WxOrderQuery.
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

    public String getAttach() {
        return attach;
    }

    public void setAttach(String attach) {
        this.attach = attach;
    }

    /**
     * Time is kept as the raw string; no date parsing or format check happens here.
     */
    public String getTimeEnd() {
        return timeEnd;
    }

    public void setTimeEnd(String timeEnd) {
        this.timeEnd = timeEnd;
    }

    public String getTradeStateDesc() {
        return tradeStateDesc;
    }

    public void setTradeStateDesc(String tradeStateDesc) {
        this.tradeStateDesc = tradeStateDesc;
    }
}
