/*
 * Wraps a parsed payment callback as a return code and message plus a nested
 * WxPayCallBackSuccessInfo holding the payment fields, which is null until its setter is called.
 */
package com.quarovio.weixin.pay.bean;

import java.io.Serializable;

/** 支付回调解析结果 */
public class WxPayCallBackResult implements Serializable {

    /** 序列号 */
    private static final long serialVersionUID = 4295934217674678339L;
    /** 返回状态码 */
    private String returnCode;
    /** 返回信息 */
    private String returnMsg;
    /** 业务内容 */
    private WxPayCallBackSuccessInfo wxPayCallBackSuccessInfo;

    public String getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public void setReturnMsg(String returnMsg) {
        this.returnMsg = returnMsg;
    }

    /**
     * Returns the stored reference; because the type is the base class, a WxPayCallBack subclass
     * instance can also be stored and returned here.
     */
    public WxPayCallBackSuccessInfo getWxPayCallBackSuccessInfo() {
        return wxPayCallBackSuccessInfo;
    }

    public void setWxPayCallBackSuccessInfo(WxPayCallBackSuccessInfo wxPayCallBackSuccessInfo) {
        this.wxPayCallBackSuccessInfo = wxPayCallBackSuccessInfo;
    }
}
