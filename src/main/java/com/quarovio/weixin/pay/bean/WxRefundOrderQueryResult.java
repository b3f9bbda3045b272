/*
 * Holds the reply of a refund query: the communication-level return code and message, plus a
 * WxRefundOrderQuerySuccessInfo with the business details. It is a plain serializable bean with no
 * checks between the fields, so the nested info may be null whatever the return code says.
 */
package com.quarovio.weixin.pay.bean;

import java.io.Serializable;

public class WxRefundOrderQueryResult implements Serializable {

    /**
     * 序列号
     */
    private static final long serialVersionUID = 7261745599247338779L;

    /**
     * SUCCESS/FAIL
     * 此字段是通信标识，非交易标识，交易是否成功需要查看result_code来判断
     */
    private String returnCode;

    /**
     * 返回信息
     * 返回信息，如非空，为错误原因签名失败参数格式校验错误
     */
    private String returnMsg;

    /**
     * 业务信息
     */
    private WxRefundOrderQuerySuccessInfo wxRefundOrderQueryBussinessInfo;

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
     * The accessors keep the field's spelling, so bean-based tools see the property as
     * wxRefundOrderQueryBussinessInfo.
     */
    public WxRefundOrderQuerySuccessInfo getWxRefundOrderQueryBussinessInfo() {
        return wxRefundOrderQueryBussinessInfo;
    }

    public void setWxRefundOrderQueryBussinessInfo(WxRefundOrderQuerySuccessInfo wxRefundOrderQueryBussinessInfo) {
        this.wxRefundOrderQueryBussinessInfo = wxRefundOrderQueryBussinessInfo;
    }

    /**
     * Prints null for unset fields and delegates the nested info to its own toString.
     */
    @Override
    public String toString() {
        return "WxRefundOrderQueryResult{" +
                "returnCode='" + returnCode + '\'' +
                ", returnMsg='" + returnMsg + '\'' +
                ", wxRefundOrderQueryBussinessInfo=" + wxRefundOrderQueryBussinessInfo +
                '}';
    }
}
