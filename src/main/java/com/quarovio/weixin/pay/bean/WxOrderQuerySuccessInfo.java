/*
 * Holds an order query reply's envelope fields, such as app and merchant IDs, nonce, signature and
 * the result and error codes, and nests the order details in a WxOrderQueryBusinessInfo. The
 * nested object stays null until its setter runs, so callers should check it before reading order
 * fields.
 */
package com.quarovio.weixin.pay.bean;

import java.io.Serializable;

/** 订单查询返回信息 */
public class WxOrderQuerySuccessInfo implements Serializable {

    /** 序列号 */
    private static final long serialVersionUID = 258731112391692819L;
    /** 公众账号ID */
    private String appId;
    /** 商户号 */
    private String mchId;
    /** 随机字符串 */
    private String nonceStr;
    /** 签名 */
    private String sign;
    /** 业务结果 */
    private String resultCode;
    /** 错误代码 */
    private String errCode;
    /** 错误代码描述 */
    private String errCodeDes;
    /** 业务信息 */
    private WxOrderQueryBusinessInfo wxOrderQueryBusinessInfo;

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

    /**
     * Result and error codes are stored separately; no accessor ties the presence of errCode to
     * the value of resultCode.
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

    /**
     * Returns the nested instance itself, so edits made through it change this reply.
     */
    public WxOrderQueryBusinessInfo getWxOrderQueryBusinessInfo() {
        return wxOrderQueryBusinessInfo;
    }

    public void setWxOrderQueryBusinessInfo(WxOrderQueryBusinessInfo wxOrderQueryBusinessInfo) {
        this.wxOrderQueryBusinessInfo = wxOrderQueryBusinessInfo;
    }
}
