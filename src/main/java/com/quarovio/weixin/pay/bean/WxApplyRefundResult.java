/*
 * Holds the answer to a refund request: the return code and message, plus business details in a
 * WxApplyRefundSuccessInfo. The two parts are set independently, so the details may be null
 * whatever the code says.
 */
package com.quarovio.weixin.pay.bean;

import java.io.Serializable;

/** 申请退款接口返回对象 */
public class WxApplyRefundResult implements Serializable {

    /** 序列号 */
    private static final long serialVersionUID = 4396295577994181031L;
    /** 返回状态码 */
    private String returnCode;
    /** 返回信息 */
    private String returnMsg;
    /** 业务内容 */
    private WxApplyRefundSuccessInfo wxApplyRefundSuccessInfo;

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
     * Null until set; check returnCode first.
     */
    public WxApplyRefundSuccessInfo getWxApplyRefundSuccessInfo() {
        return wxApplyRefundSuccessInfo;
    }

    public void setWxApplyRefundSuccessInfo(WxApplyRefundSuccessInfo wxApplyRefundSuccessInfo) {
        this.wxApplyRefundSuccessInfo = wxApplyRefundSuccessInfo;
    }
}
