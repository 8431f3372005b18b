/*
 * Holds one user's profile as sent by the backend: ids, name, password, located address, shipping
 * contact, avatar path, phone model, creation time and a spare extension field. Each field is
 * public and also has a getter/setter pair, so values can be written either way. It extends
 * AbModel and overrides nothing, so toString falls back to whatever the superclass provides.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.model;

/**
 * 用户信息
 * 
 */
public class UserInfo  extends AbModel {
	/**
	 * //用户表  保存后台传递过来的用户信息
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Numeric row id, separate from the string identifier in user_AppUserID; the two start unset,
	 * as 0 and null respectively.
	 */
	public int user_id;
	public String user_AppUserID;//identifier
	public String user_name; //用户昵称
	public String user_pwd; 
	public String user_address;//本地定位
	/**
	 * The four shipping fields together form one delivery address but are set independently, so
	 * any of them may be null while the others are filled.
	 */
	public String user_shippingName;//收货人名字
	public String user_shippingPhone;//收货人电话
	public String user_shippingAddress;//收货地址
	public String user_shippingCode;//邮编
	public String user_headPath;//头像路径
	public String user_phoneType;//手机型号
	/**
	 * A long whose unit and epoch are decided by whoever sets it; it is 0 until set.
	 */
	public long user_createDate;//注册时间
	/**
	 * Reserved slot with plain accessors; its meaning rests entirely on the caller.
	 */
	public String user_extension1;//预留参数
	
	public int getUser_id() {
		return user_id;
	}
	public void setUser_id(int user_id) {
		this.user_id = user_id;
	}
	public String getUser_AppUserID() {
		return user_AppUserID;
	}
	public void setUser_AppUserID(String user_AppUserID) {
		this.user_AppUserID = user_AppUserID;
	}
	public String getUser_name() {
		return user_name;
	}
	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}
	public String getUser_pwd() {
		return user_pwd;
	}
	public void setUser_pwd(String user_pwd) {
		this.user_pwd = user_pwd;
	}
	public String getUser_address() {
		return user_address;
	}
	public void setUser_address(String user_address) {
		this.user_address = user_address;
	}
	
	public String getUser_shippingName() {
		return user_shippingName;
	}
	public void setUser_shippingName(String user_shippingName) {
		this.user_shippingName = user_shippingName;
	}
	public String getUser_shippingPhone() {
		return user_shippingPhone;
	}
	public void setUser_shippingPhone(String user_shippingPhone) {
		this.user_shippingPhone = user_shippingPhone;
	}
	public String getUser_shippingAddress() {
		return user_shippingAddress;
	}
	public void setUser_shippingAddress(String user_shippingAddress) {
		this.user_shippingAddress = user_shippingAddress;
	}
	public String getUser_shippingCode() {
		return user_shippingCode;
	}
	public void setUser_shippingCode(String user_shippingCode) {
		this.user_shippingCode = user_shippingCode;
	}
	public String getUser_headPath() {
		return user_headPath;
	}
	public void setUser_headPath(String user_headPath) {
		this.user_headPath = user_headPath;
	}
	public String getUser_phoneType() {
		return user_phoneType;
	}
	public void setUser_phoneType(String user_phoneType) {
		this.user_phoneType = user_phoneType;
	}
	public long getUser_createDate() {
		return user_createDate;
	}
	public void setUser_createDate(long user_createDate) {
		this.user_createDate = user_createDate;
	}
	public String getUser_extension1() {
		return user_extension1;
	}
	public void setUser_extension1(String user_extension1) {
		this.user_extension1 = user_extension1;
	}
	
	
}
