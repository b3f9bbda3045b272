/*
 * Carries the parameters of a unified order request as a mutable bean whose fields are all
 * strings, read and written one to one through plain accessors. Nothing here checks, converts or
 * defaults a value, so a field that is never set stays null, and formats such as those of the
 * amount or the start and expiry times are kept only as the caller's text. The signature is just
 * another field. Changing any other field after setSign leaves it describing the old values, so it
 * has to be set after all the others. Being Serializable, the bean can be copied or stored under
 * its fixed serialVersionUID.
 */
package com.quarovio.weixin.pay.bean;

import java.io.Serializable;

/** 统一下单请求参数 */
public class WxUnifyOrder implements Serializable {

    /** 序列号 */
    private static final long serialVersionUID = 6808387204244318500L;
    /** 签名 */
    private String sign;
    /** 公众账号ID */
    private String appId;
    /** 商户号 */
    private String mchId;
    /** 设备号 */
    private String deviceInfo;
    /** 随机字符串 */
    private String nonceStr;
    /** 签名类型 */
    private String signType;
    /** 商品描述 */
    private String body;
    /** 商品详情 */
    private String detail;
    /** 附加数据 */
    private String attach;
    /** 通知地址 */
    private String notifyUrl;
    /** 商户订单号 */
    private String outTradeNo;
    /** 标价币种 */
    private String feeType;
    /** 订单金额 */
    private String totalFee;
    /** 终端IP */
    private String spbillCreateIp;
    /** 交易起始时间 */
    private String timeStart;
    /** 交易结束时间 */
    private String timeExpire;
    /** 订单优惠标记 */
    private String goodsTag;
    /** 交易类型 */
    private String tradeType;
    /** 商品ID */
    private String productId;
    /** 指定支付方式 */
    private String limitPay;
    /** 用户标识 */
    private String openId;

    /**
     * Returns whatever was last passed to setSign; the bean itself neither computes nor verifies a
     * signature.
     */
    public String getSign() {
        return sign;
    }

    /**
     * Stores the value as given, null included; later changes to other fields do not update it.
     */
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

    public String getSignType() {
        return signType;
    }

    public void setSignType(String signType) {
        this.signType = signType;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getAttach() {
        return attach;
    }

    public void setAttach(String attach) {
        this.attach = attach;
    }

    public String getNotifyUrl() {
        return notifyUrl;
    }

    public void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    public String getFeeType() {
        return feeType;
    }

    public void setFeeType(String feeType) {
        this.feeType = feeType;
    }

    /**
     * The amount comes back as the same text that was set, with no unit or numeric conversion
     * applied here.
     */
    public String getTotalFee() {
        return totalFee;
    }

    /**
     * Accepts any string unchanged; the bean does not parse it, so "abc" is stored as readily as
     * "100".
     */
    public void setTotalFee(String totalFee) {
        this.totalFee = totalFee;
    }

    public String getSpbillCreateIp() {
        return spbillCreateIp;
    }

    public void setSpbillCreateIp(String spbillCreateIp) {
        this.spbillCreateIp = spbillCreateIp;
    }

    public String getTimeStart() {
        return timeStart;
    }

    /**
     * Start and expiry times are plain text; no pattern and no order between them is checked here,
     * so an expiry earlier than the start is accepted.
     */
    public void setTimeStart(String timeStart) {
        this.timeStart = timeStart;
    }

    public String getTimeExpire() {
        return timeExpire;
    }

    public void setTimeExpire(String timeExpire) {
        this.timeExpire = timeExpire;
    }

    public String getGoodsTag() {
        return goodsTag;
    }

    public void setGoodsTag(String goodsTag) {
        this.goodsTag = goodsTag;
    }

    public String getTradeType() {
        return tradeType;
    }

    public void setTradeType(String tradeType) {
        this.tradeType = tradeType;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getLimitPay() {
        return limitPay;
    }

    public void setLimitPay(String limitPay) {
        this.limitPay = limitPay;
    }

    public String getOpenId() {
        return openId;
    }

    /**
     * Stored independently of tradeType; nothing in this bean ties the open id to a particular
     * trade type.
     */
    public void setOpenId(String openId) {
        this.openId = openId;
    }
}
