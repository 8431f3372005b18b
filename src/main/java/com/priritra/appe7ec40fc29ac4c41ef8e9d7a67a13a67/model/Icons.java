/*
 * Holds four image URL strings as public fields with matching getters and setters. Nothing here
 * checks or builds the URLs, so each stays null until it is set or filled in from outside.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.model;

public class Icons extends AbModel {
	private static final long serialVersionUID = 1L;
	
	/**
	 * The fields are public, so they can be read or written directly as well as through the
	 * accessors.
	 */
	public String newsImageUrl;
	public String sellImageUrl;
	public String productImageUrll;
	public String weiboImageUrl;
	
	public String getNewsImageUrl() {
		return newsImageUrl;
	}
	
	public String getProductImageUrll() {
		return productImageUrll;
	}
	public String getSellImageUrl() {
		return sellImageUrl;
	}
	public String getWeiboImageUrl() {
		return weiboImageUrl;
	}
	public void setNewsImageUrl(String newsImageUrl) {
		this.newsImageUrl = newsImageUrl;
	}
	
	public void setProductImageUrll(String productImageUrll) {
		this.productImageUrll = productImageUrll;
	}
	public void setSellImageUrl(String sellImageUrl) {
		this.sellImageUrl = sellImageUrl;
	}
	public void setWeiboImageUrl(String weiboImageUrl) {
		this.weiboImageUrl = weiboImageUrl;
	}
	
	
}
