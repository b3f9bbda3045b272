/*
 * Holds a return code and its message as plain strings. The tag, mass-send and menu result objects
 * carry one of these next to their payload so callers can check the outcome.
 */
package com.quarovio.weixin.error.bean;

import java.io.Serializable;

/**
 * 微信接口返回的错误码和错误信息
 */
public class ErrorInfo implements Serializable {

    /** 序列号 */
    private static final long serialVersionUID = -3166741092253640158L;

    /** 错误码，对应返回的errcode */
    private String errCode;

    /** 错误信息，对应返回的errmsg */
    private String errMsg;

    public String getErrCode() {
        return errCode;
    }

    public void setErrCode(String errCode) {
        this.errCode = errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }
}
