/*
 * A short goods summary (id, name, logo, discounted price and introduction) with plain accessors.
 * Its five fields have the same names as the matching fields in GoodsInfo.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.model;

/**
 * 商品
 */
public class Goods extends AbModel {

	private static final long serialVersionUID = 1L;

	/**
	 * An int that reads 0 until it is set.
	 */
	public int goods_id;
	public String goods_name;
	public String goods_logo;
	/**
	 * A String, so the price is kept as received and must be parsed before any arithmetic.
	 */
	public String goods_offerPrice;
	public String goods_introduction;

	/**
	 * Static accessor that simply returns the serialVersionUID constant, 1.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	public int getGoods_id() {
		return goods_id;
	}

	public String getGoods_introduction() {
		return goods_introduction;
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

	public void setGoods_id(int goods_id) {
		this.goods_id = goods_id;
	}

	public void setGoods_introduction(String goods_introduction) {
		this.goods_introduction = goods_introduction;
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

}
