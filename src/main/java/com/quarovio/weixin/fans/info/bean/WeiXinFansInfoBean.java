/*
 * Holds basic details for one follower: a subscription flag, OpenID, nickname, group id and
 * subscription time. Every field, including the flag and the time, is kept as a raw string, so
 * callers must parse these values themselves. Nothing is validated or converted here.
 */
package com.quarovio.weixin.fans.info.bean;

import java.io.Serializable;

/** 微信粉丝基本信息 */
public class WeiXinFansInfoBean implements Serializable {
	private static final long serialVersionUID = 5612702439721490998L;

	/** 是否订阅公众号 */
	private String subscribe;

	/** 用户的OpenID */
	private String openId;

	/** 用户的昵称 */
	private String nickname;

	/** 用户所在的分组ID */
	private String groupId;

	/** 用户关注时间 */
	private String subscribeTime;

	public String getSubscribe() {
		return subscribe;
	}

	public void setSubscribe(String subscribe) {
		this.subscribe = subscribe;
	}

	public String getOpenId() {
		return openId;
	}

	public void setOpenId(String openId) {
		this.openId = openId;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getGroupId() {
		return groupId;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	public String getSubscribeTime() {
		return subscribeTime;
	}

	public void setSubscribeTime(String subscribeTime) {
		this.subscribeTime = subscribeTime;
	}
}
