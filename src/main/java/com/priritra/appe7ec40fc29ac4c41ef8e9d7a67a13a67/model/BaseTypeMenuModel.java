/*
 * One menu category entry: the owning app id, a name and an image, a sort key, an init id and a
 * creation time, all held as public fields with plain accessors.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.model;

public class BaseTypeMenuModel extends AbModel {

	private static final long serialVersionUID = 1L;

	public String AppUserID;
	/**
	 * A long with no unit fixed here.
	 */
	public long createTime;
	public int initId;
	/**
	 * Only stored; nothing here orders entries by it, so any sorting happens in callers.
	 */
	public int sortId;
	public String typeImg;
	public String typeName;

	public String getAppUserID() {
		return AppUserID;
	}

	public long getCreateTime() {
		return createTime;
	}

	public int getInitId() {
		return initId;
	}

	public int getSortId() {
		return sortId;
	}

	public String getTypeImg() {
		return typeImg;
	}

	public String getTypeName() {
		return typeName;
	}

	public void setAppUserID(String appUserID) {
		AppUserID = appUserID;
	}

	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}

	public void setInitId(int initId) {
		this.initId = initId;
	}

	public void setSortId(int sortId) {
		this.sortId = sortId;
	}

	public void setTypeImg(String typeImg) {
		this.typeImg = typeImg;
	}

	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}

}
