/*
 * Holds the detail view of a news item: add time, comment count, content, top flag and title, plus
 * two download URL strings. All are public fields with accessors.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.model;

public class NewsDetailModel extends BaseModel{
	private static final long serialVersionUID = 1L;
    
	public long NewsAddTime;
	public int NewsCommentNum;
	public String NewsContent;
	/**
	 * The top flag is an int here, unlike the long that News uses.
	 */
	public int NewsIsDisTop;
	public String NewsTitle;
	/**
	 * The two download URLs are independent strings. Neither is derived from the other, and each
	 * is null until set.
	 */
	public String  downLoadUrlAndroid;
	public String downLoadUrlIos;
	
	public String getDownLoadUrlAndroid() {
		return downLoadUrlAndroid;
	}
	public String getDownLoadUrlIos() {
		return downLoadUrlIos;
	}
	public long getNewsAddTime() {
		return NewsAddTime;
	}
	public int getNewsCommentNum() {
		return NewsCommentNum;
	}
	public String getNewsContent() {
		return NewsContent;
	}
	public int getNewsIsDisTop() {
		return NewsIsDisTop;
	}
	public String getNewsTitle() {
		return NewsTitle;
	}
	public void setDownLoadUrlAndroid(String downLoadUrlAndroid) {
		this.downLoadUrlAndroid = downLoadUrlAndroid;
	}
	public void setDownLoadUrlIos(String downLoadUrlIos) {
		this.downLoadUrlIos = downLoadUrlIos;
	}
	public void setNewsAddTime(long newsAddTime) {
		NewsAddTime = newsAddTime;
	}
	public void setNewsCommentNum(int newsCommentNum) {
		NewsCommentNum = newsCommentNum;
	}
	public void setNewsContent(String newsContent) {
		NewsContent = newsContent;
	}
	public void setNewsIsDisTop(int newsIsDisTop) {
		NewsIsDisTop = newsIsDisTop;
	}
	public void setNewsTitle(String newsTitle) {
		NewsTitle = newsTitle;
	}
	
}
