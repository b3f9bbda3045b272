/*
 * Holds what the follower-list call returns: its ErrorInfo and the openid list bean. The filling
 * method substitutes a new empty WeiXinOpenIdListBean on failure, so after that call the bean is
 * never null, even when errCode is not "0".
 */
package com.quarovio.weixin.fans.info.bean;

import com.quarovio.weixin.error.bean.ErrorInfo;

import java.io.Serializable;

/**
 * 获取关注了公众号的粉丝列表描述类<br>
 * 只是封装OpenIdList的相关信息和错误信息<br>
 * 
 * @see IceWeiXinFansInfoUtils#getWeiXinFansOpenIdList(String, String)
 */
public class WeiXinOpenIdListResult implements Serializable {
	private static final long serialVersionUID = 3919058484078642584L;

	/**
	 * 错误信息提示
	 */
	private ErrorInfo errorInfo;

	/**
	 * 获取关注了公众号的粉丝列表描述类
	 */
	private WeiXinOpenIdListBean weiXinOpenIdListBean;

	public ErrorInfo getErrorInfo() {
		return errorInfo;
	}

	public void setErrorInfo(ErrorInfo errorInfo) {
		this.errorInfo = errorInfo;
	}

	public WeiXinOpenIdListBean getWeiXinOpenIdListBean() {
		return weiXinOpenIdListBean;
	}

	public void setWeiXinOpenIdListBean(WeiXinOpenIdListBean weiXinOpenIdListBean) {
		this.weiXinOpenIdListBean = weiXinOpenIdListBean;
	}
}
