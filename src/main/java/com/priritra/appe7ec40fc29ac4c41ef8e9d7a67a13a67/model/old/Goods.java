/*
 * Describes one product listing: its identity, title and description, category ids at three
 * levels, stock and sales counters, price and postage, flags, shop and owner ids, and up to six
 * pictures. Every field is a private String, including those that hold counts, prices, dates and
 * yes/no flags. Callers must parse and format these values themselves, and a non-numeric value is
 * never rejected here. Values enter through the no-argument constructor plus setters, or through
 * the all-fields constructor, and leave through getters. No accessor converts, checks or copies
 * anything.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.model.old;

import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.model.AbModel;

public class Goods extends AbModel {
	private static final long serialVersionUID = 1L;
	private String goods_id; // 商品id
	private String goods_name; // 商品标题
	private String goods_introduce; // 商品介绍
	private String goods_picture; // 商品主图
	private String goods_AppUserID; // APPUseredID
	/**
	 * The three category ids form a top, second and third level, and nothing here checks that they
	 * agree with one another.
	 */
	private String productType1_id; // 商品类型顶级频道id
	private String productType2_id; // 二级id
	private String productType3_id; // 三级id
	/**
	 * The purchasable total and the already-bought count are both text, so comparing them needs
	 * parsing first; as strings, "9" sorts after "30".
	 */
	private String goods_addNum; // 可购买总数量
	private String goods_address; // 发货地
	/**
	 * The price is stored as text, so arithmetic on it needs parsing. A value such as "12.50"
	 * keeps its trailing zero exactly as supplied.
	 */
	private String goods_price; // 商品价格
	/**
	 * The creation time and the validity are also text. No format is imposed, so whatever the
	 * caller supplies is returned unchanged.
	 */
	private String goods_createDate; // 创建时间
	private String goods_validity; // 有效期
	/**
	 * The special-price, group-buy and shippable flags are strings rather than booleans, and this
	 * class does not fix how true and false are encoded.
	 */
	private String goods_isspecial; // 全场特价
	private String goods_isbulk; // 是否团购
	private String goods_preferential; // 特价描述
	private String goods_click; // 点击数量
	private String goods_buyNum; // 已购买数量
	private String goods_isdistribution; // 是否可发货
	private String goods_shopID; // 店铺ID
	private String goods_detail; // 商品详情
	private String goods_buyInformation; // 购买须知
	private String goods_postage;// 邮费

	/**
	 * goods_picture is the main image and these five hold secondary ones. Each slot is
	 * independent, so an unset slot stays null rather than later pictures shifting forward.
	 */
	private String goods_picture1; // 商品副图
	private String goods_picture2;
	private String goods_picture3;
	private String goods_picture4;
	private String goods_picture5;

	/**
	 * Leaves every field null until the setters are called.
	 */
	public Goods() {
		super();
	}

	/**
	 * Takes all 28 fields in declaration order. Because every parameter is a String, the compiler
	 * cannot catch two arguments passed in the wrong position, so check call sites against this
	 * order; for example, price comes eleventh, right after address.
	 */
	public Goods(String goods_id, String goods_name, String goods_introduce,
			String goods_picture, String goods_AppUserID,
			String productType1_id, String productType2_id,
			String productType3_id, String goods_addNum, String goods_address,
			String goods_price, String goods_createDate,
			String goods_validity, String goods_isspecial,
			String goods_isbulk, String goods_preferential,
			String goods_click, String goods_buyNum,
			String goods_isdistribution, String goods_shopID,
			String goods_detail, String goods_buyInformation,
			String goods_postage, String goods_picture1,
			String goods_picture2, String goods_picture3,
			String goods_picture4, String goods_picture5) {
		super();
		this.goods_id = goods_id;
		this.goods_name = goods_name;
		this.goods_introduce = goods_introduce;
		this.goods_picture = goods_picture;
		this.goods_AppUserID = goods_AppUserID;
		this.productType1_id = productType1_id;
		this.productType2_id = productType2_id;
		this.productType3_id = productType3_id;
		this.goods_addNum = goods_addNum;
		this.goods_address = goods_address;
		this.goods_price = goods_price;
		this.goods_createDate = goods_createDate;
		this.goods_validity = goods_validity;
		this.goods_isspecial = goods_isspecial;
		this.goods_isbulk = goods_isbulk;
		this.goods_preferential = goods_preferential;
		this.goods_click = goods_click;
		this.goods_buyNum = goods_buyNum;
		this.goods_isdistribution = goods_isdistribution;
		this.goods_shopID = goods_shopID;
		this.goods_detail = goods_detail;
		this.goods_buyInformation = goods_buyInformation;
		this.goods_postage = goods_postage;
		this.goods_picture1 = goods_picture1;
		this.goods_picture2 = goods_picture2;
		this.goods_picture3 = goods_picture3;
		this.goods_picture4 = goods_picture4;
		this.goods_picture5 = goods_picture5;
	}

	/**
	 * Getters are listed alphabetically rather than in field order. Each returns its field as
	 * stored, or null if it was never set.
	 */
	public String getGoods_AppUserID() {
		return goods_AppUserID;
	}

	public String getGoods_addNum() {
		return goods_addNum;
	}

	public String getGoods_address() {
		return goods_address;
	}

	public String getGoods_buyInformation() {
		return goods_buyInformation;
	}

	public String getGoods_buyNum() {
		return goods_buyNum;
	}

	public String getGoods_click() {
		return goods_click;
	}

	public String getGoods_createDate() {
		return goods_createDate;
	}

	public String getGoods_detail() {
		return goods_detail;
	}

	/**
	 * The id here is a String, whereas the order model keeps goods_id as an int, so copying
	 * between them needs a conversion.
	 */
	public String getGoods_id() {
		return goods_id;
	}

	public String getGoods_introduce() {
		return goods_introduce;
	}

	public String getGoods_isbulk() {
		return goods_isbulk;
	}

	public String getGoods_isdistribution() {
		return goods_isdistribution;
	}

	public String getGoods_isspecial() {
		return goods_isspecial;
	}

	public String getGoods_name() {
		return goods_name;
	}

	public String getGoods_picture() {
		return goods_picture;
	}

	public String getGoods_picture1() {
		return goods_picture1;
	}

	public String getGoods_picture2() {
		return goods_picture2;
	}

	public String getGoods_picture3() {
		return goods_picture3;
	}

	public String getGoods_picture4() {
		return goods_picture4;
	}

	public String getGoods_picture5() {
		return goods_picture5;
	}

	public String getGoods_postage() {
		return goods_postage;
	}

	public String getGoods_preferential() {
		return goods_preferential;
	}

	public String getGoods_price() {
		return goods_price;
	}

	public String getGoods_shopID() {
		return goods_shopID;
	}

	public String getGoods_validity() {
		return goods_validity;
	}

	public String getProductType1_id() {
		return productType1_id;
	}

	public String getProductType2_id() {
		return productType2_id;
	}

	public String getProductType3_id() {
		return productType3_id;
	}

	/**
	 * Setters follow the same alphabetical order and overwrite without checks, accepting null or
	 * empty text.
	 */
	public void setGoods_AppUserID(String goods_AppUserID) {
		this.goods_AppUserID = goods_AppUserID;
	}

	public void setGoods_addNum(String goods_addNum) {
		this.goods_addNum = goods_addNum;
	}

	public void setGoods_address(String goods_address) {
		this.goods_address = goods_address;
	}

	public void setGoods_buyInformation(String goods_buyInformation) {
		this.goods_buyInformation = goods_buyInformation;
	}

	public void setGoods_buyNum(String goods_buyNum) {
		this.goods_buyNum = goods_buyNum;
	}

	public void setGoods_click(String goods_click) {
		this.goods_click = goods_click;
	}

	public void setGoods_createDate(String goods_createDate) {
		this.goods_createDate = goods_createDate;
	}

	public void setGoods_detail(String goods_detail) {
		this.goods_detail = goods_detail;
	}

	public void setGoods_id(String goods_id) {
		this.goods_id = goods_id;
	}

	public void setGoods_introduce(String goods_introduce) {
		this.goods_introduce = goods_introduce;
	}

	public void setGoods_isbulk(String goods_isbulk) {
		this.goods_isbulk = goods_isbulk;
	}

	public void setGoods_isdistribution(String goods_isdistribution) {
		this.goods_isdistribution = goods_isdistribution;
	}

	public void setGoods_isspecial(String goods_isspecial) {
		this.goods_isspecial = goods_isspecial;
	}

	public void setGoods_name(String goods_name) {
		this.goods_name = goods_name;
	}

	public void setGoods_picture(String goods_picture) {
		this.goods_picture = goods_picture;
	}

	public void setGoods_picture1(String goods_picture1) {
		this.goods_picture1 = goods_picture1;
	}

	public void setGoods_picture2(String goods_picture2) {
		this.goods_picture2 = goods_picture2;
	}

	public void setGoods_picture3(String goods_picture3) {
		this.goods_picture3 = goods_picture3;
	}

	public void setGoods_picture4(String goods_picture4) {
		this.goods_picture4 = goods_picture4;
	}

	public void setGoods_picture5(String goods_picture5) {
		this.goods_picture5 = goods_picture5;
	}

	public void setGoods_postage(String goods_postage) {
		this.goods_postage = goods_postage;
	}

	public void setGoods_preferential(String goods_preferential) {
		this.goods_preferential = goods_preferential;
	}

	public void setGoods_price(String goods_price) {
		this.goods_price = goods_price;
	}

	public void setGoods_shopID(String goods_shopID) {
		this.goods_shopID = goods_shopID;
	}

	public void setGoods_validity(String goods_validity) {
		this.goods_validity = goods_validity;
	}

	public void setProductType1_id(String productType1_id) {
		this.productType1_id = productType1_id;
	}

	public void setProductType2_id(String productType2_id) {
		this.productType2_id = productType2_id;
	}

	public void setProductType3_id(String productType3_id) {
		this.productType3_id = productType3_id;
	}

}
