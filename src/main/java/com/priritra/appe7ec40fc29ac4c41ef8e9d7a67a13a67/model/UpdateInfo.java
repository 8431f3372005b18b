/*
 * Carries update details for two client platforms, with a parallel set of three fields for each:
 * an int flag, an address string and a version string. It neither extends AbModel nor implements
 * Serializable, and it holds no logic beyond plain accessors.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.model;

/**
 * 客户端更新信息
 * 
 */
public class UpdateInfo{
	/**
	 * An int rather than a boolean; this class does not fix which values mean an update is needed.
	 */
	public int  andIsUpdate;//安卓 是否需要更新
	public String andUpAddress;//安卓更新地址
	public String andUpVer;//安卓更新版本
	public int  iosIsUpdate;//Ios是否需要更新
	public String iosUpAddress;//Ios更新地址
	public String iosUpVer;//Ios更新版本
	public int getAndIsUpdate() {
		return andIsUpdate;
	}
	public String getAndUpAddress() {
		return andUpAddress;
	}
	public String getAndUpVer() {
		return andUpVer;
	}
	public int getIosIsUpdate() {
		return iosIsUpdate;
	}
	public String getIosUpAddress() {
		return iosUpAddress;
	}
	public String getIosUpVer() {
		return iosUpVer;
	}
	public void setAndIsUpdate(int andIsUpdate) {
		this.andIsUpdate = andIsUpdate;
	}
	public void setAndUpAddress(String andUpAddress) {
		this.andUpAddress = andUpAddress;
	}
	public void setAndUpVer(String andUpVer) {
		this.andUpVer = andUpVer;
	}
	public void setIosIsUpdate(int iosIsUpdate) {
		this.iosIsUpdate = iosIsUpdate;
	}
	public void setIosUpAddress(String iosUpAddress) {
		this.iosUpAddress = iosUpAddress;
	}
	public void setIosUpVer(String iosUpVer) {
		this.iosUpVer = iosUpVer;
	}

	
}
