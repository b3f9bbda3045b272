/*
 * Holds the identifiers and the amount reported when a red packet send succeeds. It is the
 * innermost level of the reply, reached through CommonRedPackResult, then
 * CommonRedPackSuccessInfo, then getCommonRedPackResultInfo. Values are plain strings stored as
 * set. The amount gets no unit conversion here, and unset fields stay null.
 */
package com.quarovio.weixin.redpack.bean;

import java.io.Serializable;

/** 普通红包发放成功信息 */
public class CommonRedPackResultInfo implements Serializable {
    private static final long serialVersionUID = 6743805637045251497L;

    /** 商户订单号 */
    private String mchBillNo;

    /** 商户号 */
    private String mchId;

    /** 公众账号appid */
    private String wxAppId;

    /** 付款金额 */
    private String totalAmount;

    /** 微信单号 */
    private String sendListid;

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

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getSendListid() {
        return sendListid;
    }

    public void setSendListid(String sendListid) {
        this.sendListid = sendListid;
    }
}
