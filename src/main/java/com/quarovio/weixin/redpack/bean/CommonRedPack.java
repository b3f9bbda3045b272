/*
 * Collects the parameters of an ordinary red packet send request: the merchant and app
 * identifiers, the receiver, the amount and number of packets, the display texts, and a nonce with
 * its signature. Every value is a string kept exactly as set, with no parsing, range check or
 * default, so unset fields stay null. The sign field is stored like the rest and is not recomputed
 * when another field changes. It therefore has to be set once the other fields are final.
 */
package com.quarovio.weixin.redpack.bean;

import java.io.Serializable;

/** 普通红包请求对象 */
public class CommonRedPack implements Serializable {
    private static final long serialVersionUID = -3339729879148326107L;

    /** 随机字符串 */
    private String nonceStr;

    /** 签名 */
    private String sign;

    /** 商户订单号 */
    private String mchBillNo;

    /** 商户号 */
    private String mchId;

    /** 公众账号appid */
    private String wxAppId;

    /** 商户名称 */
    private String sendName;

    /** 用户openid */
    private String reOpenid;

    /** 付款金额，单位分 */
    private String totalAmount;

    /** 红包发放总人数 */
    private String totalNum;

    /** 红包祝福语 */
    private String wishing;

    /** 调用接口的机器IP地址 */
    private String clientIp;

    /** 活动名称 */
    private String actName;

    /** 备注 */
    private String remark;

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

    public String getMchBillNo() {
        return mchBillNo;
    }

    public void setMchBillNo(String mchBillNo) {
        this.mchBillNo = mchBillNo;
    }

    public String getMchId() {
        return mchId;
    }

    public void setMchId(String mchId) {
        this.mchId = mchId;
    }

    public String getWxAppId() {
        return wxAppId;
    }

    public void setWxAppId(String wxAppId) {
        this.wxAppId = wxAppId;
    }

    public String getSendName() {
        return sendName;
    }

    public void setSendName(String sendName) {
        this.sendName = sendName;
    }

    public String getReOpenid() {
        return reOpenid;
    }

    public void setReOpenid(String reOpenid) {
        this.reOpenid = reOpenid;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    /**
     * Takes the amount as text in fen, so 1.50 yuan is passed as "150". A decimal such as "1.50"
     * would still be stored unchanged.
     */
    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getTotalNum() {
        return totalNum;
    }

    /**
     * The count is also text; nothing here relates it to totalAmount or checks that it is
     * positive.
     */
    public void setTotalNum(String totalNum) {
        this.totalNum = totalNum;
    }

    public String getWishing() {
        return wishing;
    }

    public void setWishing(String wishing) {
        this.wishing = wishing;
    }

    public String getClientIp() {
        return clientIp;
    }

    public void setClientIp(String clientIp) {
        this.clientIp = clientIp;
    }

    public String getActName() {
        return actName;
    }

    public void setActName(String actName) {
        this.actName = actName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
