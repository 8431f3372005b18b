/*
 * Extends Comment with the title, content and id of the post the comment belongs to, each with a
 * getter and setter.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.model;

public class WeiBoComment extends Comment {

	private static final long serialVersionUID = 1L;

	
	public String WeiBoTitle;//微博的标题
	public String WeiBoContent;//微博内容
	/**
	 * A long id, unlike the int ids used by the other models here.
	 */
	public long WeiBoId;//微博id
	public String getWeiBoTitle() {
		return WeiBoTitle;
	}
	public String getWeiBoContent() {
		return WeiBoContent;
	}
	public long getWeiBoId() {
		return WeiBoId;
	}
	public void setWeiBoTitle(String weiBoTitle) {
		WeiBoTitle = weiBoTitle;
	}
	public void setWeiBoContent(String weiBoContent) {
		WeiBoContent = weiBoContent;
	}
	public void setWeiBoId(long weiBoId) {
		WeiBoId = weiBoId;
	}
}
