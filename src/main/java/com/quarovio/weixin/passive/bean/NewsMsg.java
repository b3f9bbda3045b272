/*
 * A news reply that adds an article count and a list of articles to the shared addressing.
 */
package com.quarovio.weixin.passive.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** 图文消息 */
public class NewsMsg extends BaseMsg implements Serializable {
	private static final long serialVersionUID = 7610809705138021989L;

	/** 图文消息个数 */
	private int articleCount;

	/** 图文消息集合 */
	private List<NewsItem> listNewsItem = new ArrayList<>();

	public int getArticleCount() {
		return articleCount;
	}

	/**
	 * The count is stored separately from the list and is never updated from it, so callers must
	 * keep it equal to the list size.
	 */
	public void setArticleCount(int articleCount) {
		this.articleCount = articleCount;
	}

	public List<NewsItem> getListNewsItem() {
		return listNewsItem;
	}

	/**
	 * Replaces the list outright; passing null discards the empty default list.
	 */
	public void setListNewsItem(List<NewsItem> listNewsItem) {
		this.listNewsItem = listNewsItem;
	}
}
