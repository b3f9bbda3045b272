/*
 * Holds the business part of a close-order reply, the object nested inside WxCloseOrderResult, as
 * String properties with plain accessors and no validation. Unlike the query and refund reply
 * types, it has a resultMsg alongside resultCode, errCode and errCodeDes.
 */
package com.quarovio.weixin.pay.bean;

import java.io.Serializable;

/** 关闭订单返回信息 */
public class WxCloseOrderSuccessInfo implements Serializable {

    /** 序列号 */
    private static final long serialVersionUID = 6501399148622097874L;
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
    /** 业务结果描述 */
    private String resultMsg;
    /** 错误代码 */
    private String errCode;
    /** 错误代码描述 */
    private String errCodeDes;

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
     * Stored independently of errCode and errCodeDes; no accessor keeps the three consistent.
     */
    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    /**
     * resultMsg is separate from errCodeDes, so a caller reading a description must choose which
     * one to use.
     */
    public String getResultMsg() {
        return resultMsg;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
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
}
