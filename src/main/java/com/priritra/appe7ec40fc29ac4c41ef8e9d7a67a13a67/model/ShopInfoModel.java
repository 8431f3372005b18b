/*
 * Holds one shop's record as a flat bean: identifiers, display text, contact details, an image
 * list and two category ids. Each field is public and also has a getter/setter pair. It extends
 * AbModel and adds no logic beyond these accessors and a toString that concatenates every field.
 * Because the fields are public, code can bypass the setters, so no setter can be relied on to
 * enforce a rule.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.model;

import org.json.JSONArray;

public class ShopInfoModel extends AbModel {
	/**
	 * 店铺管理model
	 */
	private static final long serialVersionUID = 1L;
	public int shop_id;
	public String shop_name;//商家名称
	public String shop_logo;//logo
	/**
	 * Kept as an org.json JSONArray rather than a typed list, so callers read its elements through
	 * the JSONArray accessors; it is null until set.
	 */
	public JSONArray imgs;//图片浏览
	public String shop_linkUser;//联系人user
	public String shop_linkPhone;//联系人phone
	public String shop_address;//地址
	public String shop_pre;//预约服务广告语
	public String shop_detail;//商户说明
	/**
	 * Capitalised unlike the other fields; setAppUserID assigns it without this because the
	 * parameter name differs in case.
	 */
	public String AppUserID;//用户表中的ID创建者
	public int typeOneID;//所属一级类型id
	public int typeTwoID;//所属二级类型id
	public int getShop_id() {
		return shop_id;
	}
	public String getShop_name() {
		return shop_name;
	}
	public String getShop_logo() {
		return shop_logo;
	}
	public JSONArray getImgs() {
		return imgs;
	}
	public String getShop_linkUser() {
		return shop_linkUser;
	}
	public String getShop_linkPhone() {
		return shop_linkPhone;
	}
	public String getShop_address() {
		return shop_address;
	}
	public String getShop_pre() {
		return shop_pre;
	}
	public String getShop_detail() {
		return shop_detail;
	}
	public String getAppUserID() {
		return AppUserID;
	}
	public int getTypeOneID() {
		return typeOneID;
	}
	public int getTypeTwoID() {
		return typeTwoID;
	}
	public void setShop_id(int shop_id) {
		this.shop_id = shop_id;
	}
	public void setShop_name(String shop_name) {
		this.shop_name = shop_name;
	}
	public void setShop_logo(String shop_logo) {
		this.shop_logo = shop_logo;
	}
	public void setImgs(JSONArray imgs) {
		this.imgs = imgs;
	}
	public void setShop_linkUser(String shop_linkUser) {
		this.shop_linkUser = shop_linkUser;
	}
	public void setShop_linkPhone(String shop_linkPhone) {
		this.shop_linkPhone = shop_linkPhone;
	}
	public void setShop_address(String shop_address) {
		this.shop_address = shop_address;
	}
	public void setShop_pre(String shop_pre) {
		this.shop_pre = shop_pre;
	}
	public void setShop_detail(String shop_detail) {
		this.shop_detail = shop_detail;
	}
	public void setAppUserID(String appUserID) {
		AppUserID = appUserID;
	}
	public void setTypeOneID(int typeOneID) {
		this.typeOneID = typeOneID;
	}
	public void setTypeTwoID(int typeTwoID) {
		this.typeTwoID = typeTwoID;
	}
	@Override
	public String toString() {
		// Null fields print as the text null, and imgs is rendered through JSONArray's own
		// toString.
		return "ShopInfoModel [shop_id=" + shop_id + ", shop_name="
				+ shop_name + ", shop_logo=" + shop_logo + ", imgs=" + imgs
				+ ", shop_linkUser=" + shop_linkUser + ", shop_linkPhone="
				+ shop_linkPhone + ", shop_address=" + shop_address
				+ ", shop_pre=" + shop_pre + ", shop_detail=" + shop_detail
				+ ", AppUserID=" + AppUserID + ", typeOneID=" + typeOneID
				+ ", typeTwoID=" + typeTwoID + "]";
	}
	
}
