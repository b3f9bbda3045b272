/*
 * Holds what the single and batch fan-info lookups return: the ErrorInfo for the call and the list
 * of fan beans. Both filling methods set the list to an empty list instead of null when the call
 * fails, so callers can check the errCode and iterate the list without a null test.
 */
package com.quarovio.weixin.fans.info.bean;

import com.quarovio.weixin.error.bean.ErrorInfo;

import java.io.Serializable;
import java.util.List;

/**
 * 只是封装了粉丝信息和错误信息的类
 * 
 * @see IceWeiXinFansInfoUtils#getUserInfo(String, String)
 * @see IceWeiXinFansInfoUtils#getUserInfoByBatch(String, java.util.List)
 */
public class WeiXinFansInfoResult implements Serializable {
	private static final long serialVersionUID = 4080668982991959457L;

	/**
	 * 错误码和错误信息
	 */
	private ErrorInfo errorInfo;

	/**
	 * 粉丝信息集合
	 */
	private List<WeiXinFansInfoBean> listWeiXinFansInfoBean;

	public ErrorInfo getErrorInfo() {
		return errorInfo;
	}

	public void setErrorInfo(ErrorInfo errorInfo) {
		this.errorInfo = errorInfo;
	}

	public List<WeiXinFansInfoBean> getListWeiXinFansInfoBean() {
		return listWeiXinFansInfoBean;
	}

	/**
	 * Stores the given list itself; later changes to that list show through the getter.
	 */
	public void setListWeiXinFansInfoBean(List<WeiXinFansInfoBean> listWeiXinFansInfoBean) {
		this.listWeiXinFansInfoBean = listWeiXinFansInfoBean;
	}
}
