/*
 * Adds the media IDs for an image reply to the common BaseMsg fields; callBackImage turns each ID
 * into a MediaId element.
 */
package com.quarovio.weixin.passive.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** 图片消息 */
public class ImageMsg extends BaseMsg implements Serializable {
	private static final long serialVersionUID = -4894713600678811759L;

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
