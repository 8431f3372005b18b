/*
 * Pairs one OrderInfo with one UserInfo. Both are plain references that stay null until set, and
 * the setters store whatever object is passed in.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.model;

public class Order extends AbModel{
	private static final long serialVersionUID = 1L;
	
	public OrderInfo orderInfo;
	public UserInfo  userInfo;
	
	public OrderInfo getOrderInfo() {
		return orderInfo;
	}
	public UserInfo getUserInfo() {
		return userInfo;
	}
	public void setOrderInfo(OrderInfo orderInfo) {
		this.orderInfo = orderInfo;
	}
	public void setUserInfo(UserInfo userInfo) {
		this.userInfo = userInfo;
	}
	
	

}
