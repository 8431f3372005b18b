/*
 * Full record for one goods item. It holds the owning app and shop ids, a name and logo, an
 * introduction, details and buying notes, the list, discounted and postage prices as strings, int
 * flags for buyable, delivery, top and shop pay status, and a creation time. It repeats the five
 * fields of Goods under the same names and adds the rest. Every accessor reads or assigns its
 * field directly, with no checks.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.model;

public class GoodsInfo extends AbModel {

	private static final long serialVersionUID = 1L;

	public String AppUserID;// 关联APP编号
	/**
	 * A long kept as given; nothing here fixes its unit.
	 */
	public long createTime;
	public String goods_buynotes;
	public String goods_detail;
	public int goods_id;
	public String goods_introduction;
	/**
	 * goods_isBuy, goods_isDelivery, isTop and shop_paystatus are all ints that read 0 on a new
	 * object; nothing here gives meaning to their values.
	 */
	public int goods_isBuy;
	public int goods_isDelivery;
	public String goods_logo;
	public String goods_name;
	public String goods_offerPrice; // 折后报价
	/**
	 * The prices and postage are strings, so comparing them needs parsing first. As strings, "10"
	 * sorts before "9.9" because '1' comes before '9'.
	 */
	public String goods_postage;
	public String goods_price;
	public int isTop;
	/**
	 * shop_id is an int while AppUserID is a String, so the two kinds of id are not
	 * interchangeable.
	 */
	public int shop_id;
	public int shop_paystatus;

	public String getAppUserID() {
		return AppUserID;
	}

	public long getCreateTime() {
		return createTime;
	}

	public String getGoods_buynotes() {
		return goods_buynotes;
	}

	public String getGoods_detail() {
		return goods_detail;
	}

	public int getGoods_id() {
		return goods_id;
	}

	public String getGoods_introduction() {
		return goods_introduction;
	}

	public int getGoods_isBuy() {
		return goods_isBuy;
	}

	public int getGoods_isDelivery() {
		return goods_isDelivery;
	}

	public String getGoods_logo() {
		return goods_logo;
	}

	public String getGoods_name() {
		return goods_name;
	}

	public String getGoods_offerPrice() {
		return goods_offerPrice;
	}

	public String getGoods_postage() {
		return goods_postage;
	}

	public String getGoods_price() {
		return goods_price;
	}

	public int getIsTop() {
		return isTop;
	}

	public int getShop_id() {
		return shop_id;
	}

	public int getShop_paystatus() {
		return shop_paystatus;
	}

	public void setAppUserID(String appUserID) {
		AppUserID = appUserID;
	}

	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}

	public void setGoods_buynotes(String goods_buynotes) {
		this.goods_buynotes = goods_buynotes;
	}

	public void setGoods_detail(String goods_detail) {
		this.goods_detail = goods_detail;
	}

	public void setGoods_id(int goods_id) {
		this.goods_id = goods_id;
	}

	public void setGoods_introduction(String goods_introduction) {
		this.goods_introduction = goods_introduction;
	}

	public void setGoods_isBuy(int goods_isBuy) {
		this.goods_isBuy = goods_isBuy;
	}

	public void setGoods_isDelivery(int goods_isDelivery) {
		this.goods_isDelivery = goods_isDelivery;
	}

	public void setGoods_logo(String goods_logo) {
		this.goods_logo = goods_logo;
	}

	public void setGoods_name(String goods_name) {
		this.goods_name = goods_name;
	}

	public void setGoods_offerPrice(String goods_offerPrice) {
		this.goods_offerPrice = goods_offerPrice;
	}

	public void setGoods_postage(String goods_postage) {
		this.goods_postage = goods_postage;
	}

	public void setGoods_price(String goods_price) {
		this.goods_price = goods_price;
	}

	public void setIsTop(int isTop) {
		this.isTop = isTop;
	}

	public void setShop_id(int shop_id) {
		this.shop_id = shop_id;
	}

	public void setShop_paystatus(int shop_paystatus) {
		this.shop_paystatus = shop_paystatus;
	}

}
