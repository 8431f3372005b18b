/*
 * Plain pair of an image URL and the link it opens; it has the no-argument constructor that
 * JSONReflecter.toModel needs.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.model;

/**
 * 滚动广告图片
 */
public class Ad extends AbModel {
	private static final long serialVersionUID = 1L;

	public String imageUrl;// 图片地址
	public String link;// 点击链接

	public Ad() {
	}

	public Ad(String imageUrl, String link) {
		this.imageUrl = imageUrl;
		this.link = link;
	}

	public String getImageUrl() {
		return imageUrl;
	}
	public String getLink() {
		return link;
	}
}
