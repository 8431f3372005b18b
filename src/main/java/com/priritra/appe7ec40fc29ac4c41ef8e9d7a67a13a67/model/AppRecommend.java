/*
 * Describes one recommended app: its id, name, logo, introduction, separate Android and iOS
 * download links, a top flag and a creation time. All of these are public fields with plain
 * getters and setters.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.model;

public class AppRecommend extends AbModel {

	private static final long serialVersionUID = 1L;

	public int AppId;/* 应用编号 */
	public String AndUrl;/* 软件地址Android */
	/**
	 * A long kept as given; nothing here fixes its unit.
	 */
	public long CreateTime;/* 创建时间 */
	public String Introduction;/* 软件简介 */
	public String IosUrl;/* 软件地址Ios */
	/**
	 * An int rather than a boolean, so callers compare it with a number; it reads 0 until set.
	 */
	public int IsTop;/* 是否置顶 */
	public String Logo;/* 应用图标 */
	public String Name;/* 应用名称 */

	public String getAndUrl() {
		return AndUrl;
	}

	public int getAppId() {
		return AppId;
	}

	public long getCreateTime() {
		return CreateTime;
	}

	public String getIntroduction() {
		return Introduction;
	}

	public String getIosUrl() {
		return IosUrl;
	}

	public int getIsTop() {
		return IsTop;
	}

	public String getLogo() {
		return Logo;
	}

	public String getName() {
		return Name;
	}

	public void setAndUrl(String andUrl) {
		AndUrl = andUrl;
	}

	public void setAppId(int appId) {
		AppId = appId;
	}

	public void setCreateTime(long createTime) {
		CreateTime = createTime;
	}

	public void setIntroduction(String introduction) {
		Introduction = introduction;
	}

	public void setIosUrl(String iosUrl) {
		IosUrl = iosUrl;
	}

	public void setIsTop(int isTop) {
		IsTop = isTop;
	}

	public void setLogo(String logo) {
		Logo = logo;
	}

	public void setName(String name) {
		Name = name;
	}

}
