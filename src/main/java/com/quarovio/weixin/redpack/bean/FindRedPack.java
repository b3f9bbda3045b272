/*
 * Holds the parameters of a red packet query: a nonce and signature, the merchant bill number to
 * look up, the merchant and app identifiers, and the bill type. All are strings stored as set,
 * unchecked and null until assigned. The signature is not recalculated when another field changes.
 */
package com.quarovio.weixin.redpack.bean;

import java.io.Serializable;

/** 红包查询请求对象 */
public class FindRedPack implements Serializable {
    private static final long serialVersionUID = -4478973866653332468L;

    /** 随机字符串 */
    private String nonceStr;

    /** 签名 */
    private String sign;

    /** 商户订单号 */
    private String mchBillNo;

    /** 商户号 */
    private String mchId;

    /** 公众账号appid */
    private String appId;

    /** 订单类型 */
    private String billType;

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

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getBillType() {
        return billType;
    }

    /**
     * The bill type is free text; no set of allowed values is enforced here.
     */
    public void setBillType(String billType) {
        this.billType = billType;
    }
}
