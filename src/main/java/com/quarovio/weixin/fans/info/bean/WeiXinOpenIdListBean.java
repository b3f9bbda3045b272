/*
 * Models one page of the follower list: the total number of followers, how many OpenIDs this page
 * holds, the OpenIDs wrapped in a nested Data object, and the last OpenID pulled. The counts are
 * ints that default to 0.
 */
package com.quarovio.weixin.fans.info.bean;

import java.io.Serializable;
import java.util.List;

/** 关注了公众号的粉丝列表 */
public class WeiXinOpenIdListBean implements Serializable {
	private static final long serialVersionUID = 7508705373202198289L;

	/** 关注该公众号的总用户数 */
	private int total;

	/** 本次拉取的OpenID个数 */
	private int count;

	/** 列表数据 */
	private Data data;

	/** 拉取列表的最后一个用户的OpenID */
	private String next_openid;

	/** 粉丝OpenID列表数据 */
	public static class Data implements Serializable {
		private static final long serialVersionUID = -2499871914373170816L;

		/** OpenID集合 */
		private List<String> openid;

		/**
		 * Null if never set; nothing checks that the list size equals count.
		 */
		public List<String> getOpenid() {
			return openid;
		}

		public void setOpenid(List<String> openid) {
			this.openid = openid;
		}
	}

	public int getTotal() {
		return total;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public Data getData() {
		return data;
	}

	public void setData(Data data) {
		this.data = data;
	}

	/**
	 * The accessor keeps the underscored name of its field, so bean mapping sees the property as
	 * next_openid.
	 */
	public String getNext_openid() {
		return next_openid;
	}

	public void setNext_openid(String next_openid) {
		this.next_openid = next_openid;
	}
}
