/*
 * Top level of a red packet query reply: the return code and message of the call, plus a nested
 * FindRedPackSuccessInfo that is meant for a successful call. Nothing here enforces that link. The
 * nested object is null until set, and it is shared, not copied, once set.
 */
package com.quarovio.weixin.redpack.bean;

import java.io.Serializable;

/** 红包查询结果 */
public class FindRedPackResult implements Serializable {
    private static final long serialVersionUID = 6803261383496491853L;

    /** 返回状态码 */
    private String returnCode;

    /** 返回信息 */
    private String returnMsg;

    /** 通信成功时的业务信息 */
    private FindRedPackSuccessInfo findRedPackSuccessInfo;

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

    public FindRedPackSuccessInfo getFindRedPackSuccessInfo() {
        return findRedPackSuccessInfo;
    }

    public void setFindRedPackSuccessInfo(FindRedPackSuccessInfo findRedPackSuccessInfo) {
        this.findRedPackSuccessInfo = findRedPackSuccessInfo;
    }
}
