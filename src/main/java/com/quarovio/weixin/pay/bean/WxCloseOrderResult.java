/*
 * Wraps a close-order reply as a return code and message plus a nested WxCloseOrderSuccessInfo
 * holding the business fields; the nested object is null until setWxCloseOrderSuccessInfo is
 * called.
 */
package com.quarovio.weixin.pay.bean;

import java.io.Serializable;

/** 关闭订单接口返回对象 */
public class WxCloseOrderResult implements Serializable {

    /** 序列号 */
    private static final long serialVersionUID = 6671636436611599061L;
    /** 返回状态码 */
    private String returnCode;
    /** 返回信息 */
    private String returnMsg;
    /** 业务内容 */
    private WxCloseOrderSuccessInfo wxCloseOrderSuccessInfo;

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
     * Returns the stored instance itself, so changes made through it show up in this result.
     */
    public WxCloseOrderSuccessInfo getWxCloseOrderSuccessInfo() {
        return wxCloseOrderSuccessInfo;
    }

    public void setWxCloseOrderSuccessInfo(WxCloseOrderSuccessInfo wxCloseOrderSuccessInfo) {
        this.wxCloseOrderSuccessInfo = wxCloseOrderSuccessInfo;
    }
}
