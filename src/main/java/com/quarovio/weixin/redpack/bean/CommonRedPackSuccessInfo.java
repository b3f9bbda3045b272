/*
 * Middle level of a red packet send reply: the signature, the business result, the error code with
 * its description and, nested, the CommonRedPackResultInfo for a successful send. It sits between
 * CommonRedPackResult and CommonRedPackResultInfo. Nothing here ties resultCode to whether the
 * error fields or the nested object are filled. All values are kept as set, and the nested object
 * is shared, not copied.
 */
package com.quarovio.weixin.redpack.bean;

import java.io.Serializable;

/** 普通红包业务结果信息 */
public class CommonRedPackSuccessInfo implements Serializable {
    private static final long serialVersionUID = -3527401599087153838L;

    /** 签名 */
    private String sign;

    /** 错误代码 */
    private String errCode;

    /** 错误代码描述 */
    private String errCodeDes;

    /** 业务结果 */
    private String resultCode;

    /** 业务成功时的返回信息 */
    private CommonRedPackResultInfo commonRedPackResultInfo;

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getErrCode() {
        return errCode;
    }

    public void setErrCode(String errCode) {
        this.errCode = errCode;
    }

    public String getErrCodeDes() {
        return errCodeDes;
    }

    public void setErrCodeDes(String errCodeDes) {
        this.errCodeDes = errCodeDes;
    }

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public CommonRedPackResultInfo getCommonRedPackResultInfo() {
        return commonRedPackResultInfo;
    }

    public void setCommonRedPackResultInfo(CommonRedPackResultInfo commonRedPackResultInfo) {
        this.commonRedPackResultInfo = commonRedPackResultInfo;
    }
}
