/*
 * Holds a shop's int id, name, logo reference and introduction text as public fields with
 * accessors.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.model;

public class Shop extends AbModel {
	private  static  final long serialVersionUID = 1L;
	
	public int shop_id;
	public String shop_name;
	public String shop_logo;
	public String Introduction;
	/**
	 * This static accessor returns the serialization constant, which is always 1, without needing
	 * an instance.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	public String getIntroduction() {
		return Introduction;
	}
	public int getShop_id() {
		return shop_id;
	}
	public String getShop_logo() {
		return shop_logo;
	}
	public String getShop_name() {
		return shop_name;
	}
	public void setIntroduction(String introduction) {
		Introduction = introduction;
	}
	public void setShop_id(int shop_id) {
		this.shop_id = shop_id;
	}
	public void setShop_logo(String shop_logo) {
		this.shop_logo = shop_logo;
	}
	public void setShop_name(String shop_name) {
		this.shop_name = shop_name;
	}
	

}
