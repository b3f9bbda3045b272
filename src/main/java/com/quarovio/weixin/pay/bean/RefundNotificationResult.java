/*
 * Holds a parsed refund notification: the return code and message, plus the business details in a
 * RefundNotificationSuccessInfo. Nothing here ties the two together, so the details may be null
 * whatever the code says.
 */
package com.quarovio.weixin.pay.bean;

import java.io.Serializable;

/** 退款结果通知解析结果 */
public class RefundNotificationResult implements Serializable {

    /** 序列号 */
    private static final long serialVersionUID = 8772412707123325347L;
    /** 返回状态码 */
    private String returnCode;
    /** 返回信息 */
    private String returnMsg;
    /** 业务内容 */
    private RefundNotificationSuccessInfo refundNotificationSuccessInfo;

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
     * Null until set; check the return code before relying on it.
     */
    public RefundNotificationSuccessInfo getRefundNotificationSuccessInfo() {
        return refundNotificationSuccessInfo;
    }

    public void setRefundNotificationSuccessInfo(RefundNotificationSuccessInfo refundNotificationSuccessInfo) {
        this.refundNotificationSuccessInfo = refundNotificationSuccessInfo;
    }
}
