/*
 * Carries one user's OpenID and language as a single entry of a batch request for follower
 * details; both fields are free-form strings and are not checked.
 */
package com.quarovio.weixin.fans.info.bean;

import java.io.Serializable;

/** 批量获取粉丝信息时的单个用户参数 */
public class BatchWeiXinFansInfoOpenIdBean implements Serializable {
	private static final long serialVersionUID = -7483928484470179113L;

	/** 用户的OpenID */
	private String openid;

	/** 语言 */
	private String lang;

	public String getOpenid() {
		return openid;
	}

	public void setOpenid(String openid) {
		this.openid = openid;
	}

	public String getLang() {
		return lang;
	}

	public void setLang(String lang) {
		this.lang = lang;
	}
}
