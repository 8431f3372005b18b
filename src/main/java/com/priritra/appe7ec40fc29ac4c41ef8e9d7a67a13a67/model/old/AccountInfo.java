/*
 * Holds one user's shipping contact details: a user id plus the recipient's name, phone, postal
 * code and address, all kept as strings. Every field is public and also has a plain getter and
 * setter, so callers may read or write either way. Neither path validates, trims or converts
 * anything, and a null passed in is stored as null.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.model.old;

import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.model.AbModel;

public class AccountInfo extends AbModel { 

	public static final long serialVersionUID = 1L;
	
	/**
	 * The id is a String here, while the order model keeps user_id as an int, so copying it
	 * between the two needs an explicit conversion.
	 */
	public String  user_id;
	
	public String user_shippingName;
	
	public String user_shippingPhone;
	
    public String user_shippingCode;//邮编
	
	public String user_shippingAddress;       //收货地址
	
	public AccountInfo() {
		super();
	}
	
	
	/**
	 * Arguments are assigned in the same order the fields are declared. All five are strings, so
	 * swapping two at a call site still compiles.
	 */
	public AccountInfo(String user_id, String user_shippingName, String user_shippingPhone, String user_shippingCode, String user_shippingAddress) {
		super();
		this.user_id = user_id;
		this.user_shippingName = user_shippingName;
		this.user_shippingPhone = user_shippingPhone;
		this.user_shippingCode = user_shippingCode;
		this.user_shippingAddress = user_shippingAddress;
	}


	/**
	 * @解析用户id
	 * @return
	 */
	public String getUser_id() {
		return user_id;
	}
	/**
	 * @解析用户id
	 * @param user_id 用户id
	 */
	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}
	/**
	 * @解析收货地址
	 * @return
	 */
	public String getUser_shippingAddress() {
		return user_shippingAddress;
	}
	/**
	 * @解析收货地址
	 * @param user_shippingAddress 收货地址
	 */
	public void setUser_shippingAddress(String user_shippingAddress) {
		this.user_shippingAddress = user_shippingAddress;
	}
	/**
	 * @解析收货邮编
	 * @return
	 */
	public String getUser_shippingCode() {
		return user_shippingCode;
	}
	/**
	 * @解析收货邮编
	 * @param user_shippingCode 邮编
	 */
	public void setUser_shippingCode(String user_shippingCode) {
		this.user_shippingCode = user_shippingCode;
	}
	/**
	 * @解析收货人姓名
	 * @return
	 */
	public String getUser_shippingName() {
		return user_shippingName;
	}
	/**
	 * @解析收货人姓名
	 * @param user_shippingName 收货人姓名
	 */
	public void setUser_shippingName(String user_shippingName) {
		this.user_shippingName = user_shippingName;
	}
	/**
	 * @解析收货人电话
	 * @return
	 */
	public String getUser_shippingPhone() {
		return user_shippingPhone;
	}
	/**
	 * @解析收货人电话
	 * @param user_shippingPhone 收货人电话
	 */
	public void setUser_shippingPhone(String user_shippingPhone) {
		this.user_shippingPhone = user_shippingPhone;
	}
   
}
