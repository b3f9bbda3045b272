/*
 * A text reply made of the shared addressing from BaseMsg plus one text content string.
 */
package com.quarovio.weixin.passive.bean;

import java.io.Serializable;

/** 文本消息 */
public class TextMsg extends BaseMsg implements Serializable {
	private static final long serialVersionUID = -6205996816372277669L;

	/** 文本内容 */
	private String content;

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
