/*
 * Top level of a red packet send reply: a return code and message for the call itself, plus a
 * nested CommonRedPackSuccessInfo holding the business result. The bean enforces no rule between
 * them. The nested object is simply null until set, so readers check it before use.
 */
package com.quarovio.weixin.redpack.bean;

import java.io.Serializable;

/** 普通红包发放结果 */
public class CommonRedPackResult implements Serializable {
    private static final long serialVersionUID = 6227345614894155256L;

    /** 返回状态码 */
    private String returnCode;

    /** 返回信息 */
    private String returnMsg;

    /** 通信成功时的业务信息 */
    private CommonRedPackSuccessInfo commonRedPackSuccessInfo;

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

    public CommonRedPackSuccessInfo getCommonRedPackSuccessInfo() {
        return commonRedPackSuccessInfo;
    }

    public void setCommonRedPackSuccessInfo(CommonRedPackSuccessInfo commonRedPackSuccessInfo) {
        this.commonRedPackSuccessInfo = commonRedPackSuccessInfo;
    }
}
