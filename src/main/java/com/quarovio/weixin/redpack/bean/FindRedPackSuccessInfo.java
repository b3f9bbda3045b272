/*
 * Middle level of a red packet query reply: the signature, the business result, the error code
 * with its description, and the nested FindRedPackResultInfo for a found packet. It links
 * FindRedPackResult to the packet details. Values are kept as set and the signature is not
 * verified here. Nothing ties resultCode to whether the error fields or the nested object are
 * filled.
 */
package com.quarovio.weixin.redpack.bean;

import java.io.Serializable;

/** 红包查询业务结果信息 */
public class FindRedPackSuccessInfo implements Serializable {
    private static final long serialVersionUID = 316185696948457165L;

    /** 签名 */
    private String sign;

    /** 错误代码 */
    private String errCode;

    /** 错误代码描述 */
    private String errCodeDes;

    /** 业务结果 */
    private String resultCode;

    /** 业务成功时的红包详情 */
    private FindRedPackResultInfo findRedPackResultInfo;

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

    public FindRedPackResultInfo getFindRedPackResultInfo() {
        return findRedPackResultInfo;
    }

    public void setFindRedPackResultInfo(FindRedPackResultInfo findRedPackResultInfo) {
        this.findRedPackResultInfo = findRedPackResultInfo;
    }
}
