/*
 * Holds one news item: int ids and comment count, a long add time and top flag, and string title,
 * content and image. These are exposed both as public fields and through accessors, and toString
 * lists all eight.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.model;

public class News extends BaseModel {
	private static final long serialVersionUID = 1L;
	
	public int NewsId;
	public int NewsTypeId;
	public int NewsCommentNum;
	/**
	 * The add time is stored as a raw long without conversion, so its unit depends on the code
	 * that fills it.
	 */
	public long NewsAddTime;
	/**
	 * The top flag is a long here but an int in NewsDetailModel, so copying a value from there to
	 * here widens without loss, while copying the other way needs a cast.
	 */
	public long NewsIsDisTop;
	public String NewsTitle;
	public String NewsContent;
	public String NewsImage;
	
	public long getNewsAddTime() {
		return NewsAddTime;
	}
	public int getNewsCommentNum() {
		return NewsCommentNum;
	}
	public String getNewsContent() {
		return NewsContent;
	}
	public int getNewsId() {
		return NewsId;
	}
	public String getNewsImage() {
		return NewsImage;
	}
	public long getNewsIsDisTop() {
		return NewsIsDisTop;
	}
	public String getNewsTitle() {
		return NewsTitle;
	}
	public int getNewsTypeId() {
		return NewsTypeId;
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
	public void setNewsId(int newsId) {
		NewsId = newsId;
	}
	public void setNewsImage(String newsImage) {
		NewsImage = newsImage;
	}
	public void setNewsIsDisTop(long newsIsDisTop) {
		NewsIsDisTop = newsIsDisTop;
	}
	public void setNewsTitle(String newsTitle) {
		NewsTitle = newsTitle;
	}
	public void setNewsTypeId(int newsTypeId) {
		NewsTypeId = newsTypeId;
	}
	@Override
	public String toString() {
		// The full content is embedded in this string, so toString output grows with the length of
		// the article.
		return "News [NewsId=" + NewsId + ", NewsTypeId=" + NewsTypeId
				+ ", NewsCommentNum=" + NewsCommentNum + ", NewsAddTime="
				+ NewsAddTime + ", NewsIsDisTop=" + NewsIsDisTop
				+ ", NewsTitle=" + NewsTitle + ", NewsContent=" + NewsContent
				+ ", NewsImage=" + NewsImage + "]";
	}
	
	
}
