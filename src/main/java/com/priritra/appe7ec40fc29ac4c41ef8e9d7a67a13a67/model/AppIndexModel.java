/*
 * Carries the data for the app's home screen: user flags, the app name, ad text and link, a
 * company logo, and menus and ad or image lists kept as raw org.json arrays and objects rather
 * than typed models. It extends BaseModel, so it also holds a basicsModel, which toString prints
 * first. Every accessor is a direct field read or write except getCompanyLogo, which turns a null
 * logo into an empty string.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.model;

import org.json.JSONArray;
import org.json.JSONObject;

public class AppIndexModel extends BaseModel {

	private static final long serialVersionUID = 1L;

	// 0普通用户 1代表有订阅信息（新闻订阅或微博推荐） 2代表有小小秘书信息 3代表有推荐应用
	public int userStatus;
	/**
	 * Any int the setter receives is kept; unlike userStatus, no codes are listed for it.
	 */
	public int userType;

	/**
	 * Both flags start false on a new object until set.
	 */
	public boolean newsExists;
	public boolean weiboExists;

	public String appName;
	/**
	 * The capitalised names are used as they stand; setButtomAd and setAdUrl assign them without
	 * this because the lower-case parameters do not clash.
	 */
	public String ButtomAd;
	public String AdUrl;

	public String companyLogo;

	/**
	 * menu is an array while icons is an object, so callers read menu by index and icons by key.
	 */
	public JSONArray menu;// 主菜单
	public JSONObject icons;// 二级菜单

	public JSONArray indexMenuList;

	/**
	 * Each list is stored by reference: the setter keeps the array it is given and the getter
	 * returns that same array, so changes a caller makes to it show up in this model.
	 */
	public JSONArray NewsAdList, // 新闻广告列表
			SellAdList, // 促销广告列表
			ProductAdList, // 找产品广告列表
			CompanyAdList; // 找公司广告列表

	public JSONArray WeiBoImageList, // 微博推荐列表
			VideoImageList, // 视频推荐列表
			WeiXinImageList; // 微信推荐列表

	/**
	 * Left out of toString, so printing this model does not show update data.
	 */
	public JSONObject appUpdateInfo; // 版本更新传输的数据

	public String getAdUrl() {
		return AdUrl;
	}

	public String getAppName() {
		return appName;
	}

	public JSONObject getAppUpdateInfo() {
		return appUpdateInfo;
	}

	public String getButtomAd() {
		return ButtomAd;
	}

	public JSONArray getCompanyAdList() {
		return CompanyAdList;
	}

	public String getCompanyLogo() {
		// Replaces a null logo with "" and stores it, so after this call the field itself is no
		// longer null. For example, a model never given a logo returns "" here, and callers can
		// concatenate or compare the result without a null check.
		if (this.companyLogo == null) {
			this.companyLogo = "";
		}
		return companyLogo;
	}

	public JSONObject getIcons() {
		return icons;
	}

	public JSONArray getIndexMenuList() {
		return indexMenuList;
	}

	public JSONArray getMenu() {
		return menu;
	}

	public JSONArray getNewsAdList() {
		return NewsAdList;
	}

	public JSONArray getProductAdList() {
		return ProductAdList;
	}

	public JSONArray getSellAdList() {
		return SellAdList;
	}

	public int getUserStatus() {
		return userStatus;
	}

	public int getUserType() {
		return userType;
	}

	public JSONArray getVideoImageList() {
		return VideoImageList;
	}

	public JSONArray getWeiBoImageList() {
		return WeiBoImageList;
	}

	public JSONArray getWeiXinImageList() {
		return WeiXinImageList;
	}

	public boolean isNewsExists() {
		return newsExists;
	}

	public boolean isWeiboExists() {
		return weiboExists;
	}

	public void setAdUrl(String adUrl) {
		AdUrl = adUrl;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

	public void setAppUpdateInfo(JSONObject appUpdateInfo) {
		this.appUpdateInfo = appUpdateInfo;
	}

	public void setButtomAd(String buttomAd) {
		ButtomAd = buttomAd;
	}

	public void setCompanyAdList(JSONArray companyAdList) {
		CompanyAdList = companyAdList;
	}

	public void setCompanyLogo(String companyLogo) {
		this.companyLogo = companyLogo;
	}

	public void setIcons(JSONObject icons) {
		this.icons = icons;
	}

	public void setIndexMenuList(JSONArray indexMenuList) {
		this.indexMenuList = indexMenuList;
	}

	public void setMenu(JSONArray menu) {
		this.menu = menu;
	}

	public void setNewsAdList(JSONArray newsAdList) {
		NewsAdList = newsAdList;
	}

	public void setNewsExists(boolean newsExists) {
		this.newsExists = newsExists;
	}

	public void setProductAdList(JSONArray productAdList) {
		ProductAdList = productAdList;
	}

	public void setSellAdList(JSONArray sellAdList) {
		SellAdList = sellAdList;
	}

	public void setUserStatus(int userStatus) {
		this.userStatus = userStatus;
	}

	public void setUserType(int userType) {
		this.userType = userType;
	}

	public void setVideoImageList(JSONArray videoImageList) {
		VideoImageList = videoImageList;
	}

	public void setWeiBoImageList(JSONArray weiBoImageList) {
		WeiBoImageList = weiBoImageList;
	}

	public void setWeiXinImageList(JSONArray weiXinImageList) {
		WeiXinImageList = weiXinImageList;
	}

	public void setWeiboExists(boolean weiboExists) {
		this.weiboExists = weiboExists;
	}

	@Override
	public String toString() {
		// Reads companyLogo as the raw field, not through getCompanyLogo, so an unset logo prints
		// as null here. JSON values print through their own toString.
		return "AppIndexModel [basicsModel=" + basicsModel + ", userStatus="
				+ userStatus + ", userType=" + userType + ", newsExists="
				+ newsExists + ", weiboExists=" + weiboExists + ", appName="
				+ appName + ", ButtomAd=" + ButtomAd + ", AdUrl=" + AdUrl
				+ ", companyLogo=" + companyLogo + ", menu=" + menu + ", icons="
				+ icons + ", indexMenuList=" + indexMenuList + ", NewsAdList="
				+ NewsAdList + ", SellAdList=" + SellAdList
				+ ", ProductAdList=" + ProductAdList + ", CompanyAdList="
				+ CompanyAdList + ", WeiBoImageList=" + WeiBoImageList
				+ ", VideoImageList=" + VideoImageList + ", WeiXinImageList="
				+ WeiXinImageList + "]";
	}

}
