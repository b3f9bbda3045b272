/*
 * Holds the reply of an order query: the communication-level return code and message, plus a
 * WxOrderQuerySuccessInfo with the business content. It is a plain serializable bean; nothing here
 * checks or links the fields, so whoever fills it decides when the success info is set.
 */
package com.quarovio.weixin.pay.bean;

import java.io.Serializable;

/**
 * 订单查询接口返回对象
 */
public class WxOrderQueryResult implements Serializable {

    /**
     * 序列号
     */
    private static final long serialVersionUID = 7768690923849853548L;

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
     * 业务内容
     */
    private WxOrderQuerySuccessInfo wxOrderQuerySuccessInfo;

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

    public WxOrderQuerySuccessInfo getWxOrderQuerySuccessInfo() {
        return wxOrderQuerySuccessInfo;
    }

    public void setWxOrderQuerySuccessInfo(WxOrderQuerySuccessInfo wxOrderQuerySuccessInfo) {
        this.wxOrderQuerySuccessInfo = wxOrderQuerySuccessInfo;
    }

    /**
     * Includes the nested success info through its own toString, and prints null for any field
     * left unset.
     */
    @Override
    public String toString() {
        return "WxOrderQueryResult{" +
                "returnCode='" + returnCode + '\'' +
                ", returnMsg='" + returnMsg + '\'' +
                ", wxOrderQuerySuccessInfo=" + wxOrderQuerySuccessInfo +
                '}';
    }
}
