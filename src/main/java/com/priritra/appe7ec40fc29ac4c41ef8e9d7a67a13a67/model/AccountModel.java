/*
 * Holds one user account, including a default shipping contact, as public fields with matching
 * getters and setters, and is Serializable through AbModel. No accessor checks or changes a value,
 * so null strings pass straight through, and code can also write the public fields without the
 * setters.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.model;

public class AccountModel extends AbModel {

	private static final long serialVersionUID = 1L;
	public String user_AppUserID;// 关联APP编号
	public String user_address;// 地址
	/**
	 * A long stored exactly as given; nothing here fixes its unit or epoch.
	 */
	public long user_createDate;// 创建时间

	public String user_headPath;// 头像
	/**
	 * Primitive int, so an account never given an id reads 0 rather than null.
	 */
	public int user_id;
	public String user_name;// 用户名
	/**
	 * Returned as the same string it was set to; neither accessor transforms it.
	 */
	public String user_password;
	// 默认寄送信息
	public String user_shippingAddress;// 收货地址
	public String user_shippingCode;// 邮政编码
	public String user_shippingName;// 收件人姓名
	public String user_shippingPhone;// 联系电话

	public String getUser_AppUserID() {
		return user_AppUserID;
	}

	public String getUser_address() {
		return user_address;
	}

	public long getUser_createDate() {
		return user_createDate;
	}

	public String getUser_headPath() {
		return user_headPath;
	}

	public int getUser_id() {
		return user_id;
	}

	public String getUser_name() {
		return user_name;
	}

	public String getUser_password() {
		return user_password;
	}

	public String getUser_shippingAddress() {
		return user_shippingAddress;
	}

	public String getUser_shippingCode() {
		return user_shippingCode;
	}

	public String getUser_shippingName() {
		return user_shippingName;
	}

	public String getUser_shippingPhone() {
		return user_shippingPhone;
	}

	public void setUser_AppUserID(String user_AppUserID) {
		this.user_AppUserID = user_AppUserID;
	}

	public void setUser_address(String user_address) {
		this.user_address = user_address;
	}

	public void setUser_createDate(long user_createDate) {
		this.user_createDate = user_createDate;
	}

	public void setUser_headPath(String user_headPath) {
		this.user_headPath = user_headPath;
	}

	public void setUser_id(int user_id) {
		this.user_id = user_id;
	}

	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}

	public void setUser_password(String user_password) {
		this.user_password = user_password;
	}

	public void setUser_shippingAddress(String user_shippingAddress) {
		this.user_shippingAddress = user_shippingAddress;
	}

	public void setUser_shippingCode(String user_shippingCode) {
		this.user_shippingCode = user_shippingCode;
	}

	public void setUser_shippingName(String user_shippingName) {
		this.user_shippingName = user_shippingName;
	}

	public void setUser_shippingPhone(String user_shippingPhone) {
		this.user_shippingPhone = user_shippingPhone;
	}

}
