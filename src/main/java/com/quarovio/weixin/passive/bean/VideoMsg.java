/*
 * Adds the media IDs for a video reply to the common BaseMsg fields; callBackVideo turns each ID
 * into a MediaId element.
 */
package com.quarovio.weixin.passive.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** 视频消息 */
public class VideoMsg extends BaseMsg implements Serializable {
	private static final long serialVersionUID = 1194077544220724573L;
	/**
	 * Starts as an empty list, so callers can add IDs straight away without calling the setter.
	 */
	private List<String> listMediaId = new ArrayList<>();

	/**
	 * @return the listMediaId
	 */
	public List<String> getListMediaId() {
		return listMediaId;
	}

	/**
	 * @param listMediaId
	 *            the listMediaId to set
	 */
	public void setListMediaId(List<String> listMediaId) {
		this.listMediaId = listMediaId;
	}

}
