/*
 * Holds the addressing shared by passive reply messages: the receiver, the sender and the creation
 * time. Text and news replies extend this class.
 */
package com.quarovio.weixin.passive.bean;

import java.io.Serializable;

/** 被动响应消息基类 */
public class BaseMsg implements Serializable {
	private static final long serialVersionUID = -5810334353536934236L;

	/** 接收方帐号 */
	private String toUserName;

	/** 开发者微信号 */
	private String fromUserName;

	/** 消息创建时间 */
	private long createTime;

	public String getToUserName() {
		return toUserName;
	}

	public void setToUserName(String toUserName) {
		this.toUserName = toUserName;
	}

	public String getFromUserName() {
		return fromUserName;
	}

	public void setFromUserName(String fromUserName) {
		this.fromUserName = fromUserName;
	}

	public long getCreateTime() {
		return createTime;
	}

	/**
	 * Stored as a plain long with no unit or range check; it is 0 until set.
	 */
	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}
}
