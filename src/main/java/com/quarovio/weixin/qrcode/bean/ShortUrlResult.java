/*
 * Serializable result of a short URL request: it carries an ErrorInfo, the short_url value, or
 * both, and the bean itself does not enforce which is set.
 */
package com.quarovio.weixin.qrcode.bean;

import com.quarovio.weixin.error.bean.ErrorInfo;

import java.io.Serializable;

public class ShortUrlResult implements Serializable {


    /**
     * 序列号
     */
    private static final long serialVersionUID = 8171416842167349989L;

    /**
     * 出错信息
     */
    private ErrorInfo errorInfo;

    /**
     * “二维码” 短Url
     */
    private String short_url;

    public ErrorInfo getErrorInfo() {
        return errorInfo;
    }

    public void setErrorInfo(ErrorInfo errorInfo) {
        this.errorInfo = errorInfo;
    }

    /**
     * The getter and setter keep the field's underscore, so bean-based mapping uses the property
     * name short_url.
     */
    public String getShort_url() {
        return short_url;
    }

    public void setShort_url(String short_url) {
        this.short_url = short_url;
    }
}
