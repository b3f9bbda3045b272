/*
 * Describes one article in a news reply: a title, a description, a picture link and a target link.
 * All four are kept as raw strings, with no escaping or URL check.
 */
package com.quarovio.weixin.passive.bean;

import java.io.Serializable;

/** 图文消息条目 */
public class NewsItem implements Serializable {
	private static final long serialVersionUID = -563699524275693209L;

	/** 标题 */
	private String title;

	/** 描述 */
	private String description;

	/** 图片链接 */
	private String picUrl;

	/** 跳转链接 */
	private String url;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getPicUrl() {
		return picUrl;
	}

	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
