/*
 * Represents one cached item with an id, title, url, date text and title-image url, plus a locally
 * recorded fetch value; it extends BaseModel. The Javadoc lists the matching database columns, but
 * weiXinGetDate has no column there. Beyond accessors, it offers a static getter for the
 * serialization id and a toString that covers all six fields.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.model;

/**
 * Model, 继承自 BaseModel ,是一条weixing 的数据对象
 * 
 */
public class Weixin extends BaseModel {
	/**
	 *  这个bean对应客户端存在数据库中的字段
	 *	winXinID integer NOT NULL Primary Key Autoincrement, //数据ID
	 *	weiXinTitle nvarchar(200), //数据title
	 *	weiXinUrl nvarchar(200), //数据url
	 *	weiXinDate nvarchar(200), //数据更新时间
	 *	weiXinTitleImgUrl ntext //图片
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Maps to the autoincrement primary key column, which its comment ties to paging.
	 */
	public  int winXinID;//这个对应分页的标识
	public String weiXinTitle; 
	public String weiXinUrl;
	/**
	 * The date is kept as text, matching the nvarchar column, so ordering by it is string
	 * ordering.
	 */
	public String weiXinDate;
	public String weiXinTitleImgUrl;
	public long weiXinGetDate;//本地保存数的数据api接口
	public int getWinXinID() {
		return winXinID;
	}
	/**
	 * Static, so it returns the same constant 1 regardless of instance.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	public String getWeiXinTitle() {
		return weiXinTitle;
	}
	public String getWeiXinUrl() {
		return weiXinUrl;
	}
	public String getWeiXinDate() {
		return weiXinDate;
	}
	public String getWeiXinTitleImgUrl() {
		return weiXinTitleImgUrl;
	}
	
	
	public long getWeiXinGetDate() {
		return weiXinGetDate;
	}
	public void setWinXinID(int winXinID) {
		this.winXinID = winXinID;
	}
	public void setWeiXinTitle(String weiXinTitle) {
		this.weiXinTitle = weiXinTitle;
	}
	public void setWeiXinUrl(String weiXinUrl) {
		this.weiXinUrl = weiXinUrl;
	}
	public void setWeiXinDate(String weiXinDate) {
		this.weiXinDate = weiXinDate;
	}
	public void setWeiXinTitleImgUrl(String weiXinTitleImgUrl) {
		this.weiXinTitleImgUrl = weiXinTitleImgUrl;
	}
	
	public void setWeiXinGetDate(long weiXinGetDate) {
		this.weiXinGetDate = weiXinGetDate;
	}
	@Override
	public String toString() {
		return "Weixin [winXinID=" + winXinID + ", weiXinTitle="
				+ weiXinTitle + ", weiXinUrl=" + weiXinUrl + ", weiXinDate="
				+ weiXinDate + ", weiXinTitleImgUrl=" + weiXinTitleImgUrl
				+ ", weiXinGetDate=" + weiXinGetDate + "]";
	}
	
}
