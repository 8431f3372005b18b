/*
 * Adds the id and title of a news item to the fields inherited from Comment.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.model;

public class NewsComment extends Comment {
	private static final long serialVersionUID = 1L;
	
	/**
	 * This id is a long, while News declares its id as an int.
	 */
	public long NewsId;
	public String NewsTitle;
	
	public long getNewsId() {
		return NewsId;
	}
	public String getNewsTitle() {
		return NewsTitle;
	}
	public void setNewsId(long newsId) {
		NewsId = newsId;
	}
	public void setNewsTitle(String newsTitle) {
		NewsTitle = newsTitle;
	}
	
}
