/*
 * Holds the payment callback fields in one flat class: the app and merchant IDs, nonce, signature
 * and its type, result and error codes, and the payment details that the order query reply keeps
 * in a separate nested object. All properties are Strings with plain accessors, so amounts, counts
 * and times are text, and every field is null until set. WxPayCallBack extends this class without
 * adding fields, so any property added, removed or renamed here changes both types at once. The
 * fixed serialVersionUID keeps serialized instances readable after fields are added, with the
 * added fields left null.
 */
package com.quarovio.weixin.pay.bean;

import java.io.Serializable;

/** 支付回调返回信息 */
public class WxPayCallBackSuccessInfo implements Serializable {

    /** 序列号 */
    private static final long serialVersionUID = 4484899532949658409L;
    /** 公众账号ID */
    private String appId;
    /** 商户号 */
    private String mchId;
    /** 设备号 */
    private String deviceInfo;
    /** 随机字符串 */
    private String nonceStr;
    /** 签名 */
    private String sign;
    /** 签名类型 */
    private String signType;
    /** 业务结果 */
    private String resultCode;
    /** 错误代码 */
    private String errCode;
    /** 错误代码描述 */
    private String errCodeDes;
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
    /** 代金券金额 */
    private String couponFee;
    /** 代金券使用数量 */
    private String couponCount;
    /** 代金券类型 */
    private String couponTypeN;
    /** 代金券ID */
    private String couponIdN;
    /** 单个代金券支付金额 */
    private String couponFeeN;
    /** 微信订单号 */
    private String transactionId;
    /** 商户订单号 */
    private String outTradeNo;
    /** 附加数据 */
    private String attach;
    /** 支付完成时间 */
    private String timeEnd;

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

    public String getDeviceInfo() {
        return deviceInfo;
    }

    public void setDeviceInfo(String deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public void setNonceStr(String nonceStr) {
        this.nonceStr = nonceStr;
    }

    /**
     * Returns the stored signature only; this class does not verify it against the other fields.
     */
    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    /**
     * signType is stored text; nothing here restricts it to a set of values.
     */
    public String getSignType() {
        return signType;
    }

    public void setSignType(String signType) {
        this.signType = signType;
    }

    /**
     * Nothing in this class makes the payment fields depend on resultCode; each is set
     * independently of it.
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

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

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
     * Amount as text; to compare it with cashFee or couponFee, parse both first, because string
     * order differs from numeric order: "100" sorts before "99".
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

    public String getCouponFee() {
        return couponFee;
    }

    public void setCouponFee(String couponFee) {
        this.couponFee = couponFee;
    }

    /**
     * The count is text and is not used to size or check the N-suffixed coupon properties, which
     * hold one value each.
     */
    public String getCouponCount() {
        return couponCount;
    }

    public void setCouponCount(String couponCount) {
        this.couponCount = couponCount;
    }

    public String getCouponTypeN() {
        return couponTypeN;
    }

    public void setCouponTypeN(String couponTypeN) {
        this.couponTypeN = couponTypeN;
    }

    public String getCouponIdN() {
        return couponIdN;
    }

    public void setCouponIdN(String couponIdN) {
        this.couponIdN = couponIdN;
    }

    public String getCouponFeeN() {
        return couponFeeN;
    }

    public void setCouponFeeN(String couponFeeN) {
        this.couponFeeN = couponFeeN;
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

    /**
     * attach is returned exactly as stored, with no decoding or trimming.
     */
    public String getAttach() {
        return attach;
    }

    public void setAttach(String attach) {
        this.attach = attach;
    }

    /**
     * Completion time is kept as the raw string without parsing.
     */
    public String getTimeEnd() {
        return timeEnd;
    }

    public void setTimeEnd(String timeEnd) {
        this.timeEnd = timeEnd;
    }
}
