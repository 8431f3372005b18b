/*
 * Flattens an order and the ordered product into one record: the order's number, price, time,
 * user, status and app style, six extension slots for customization choices, the shipping contact
 * fields, and the product's id, price, picture, name, discounts and quantities. All fields are
 * public and also exposed through plain getters and setters, so either path can change state. Only
 * a no-argument constructor exists, so the ints and the long start at 0 and the strings at null
 * until assigned.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.model.old;

import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.model.AbModel;

public class OldOrder extends AbModel { 

	public static final long serialVersionUID = 1L;
	//此实体类是goods类与OldOrder类的混集。
	
	//OldOrder类的信息
	public int order_id;

	public String order_num;//流水号
	public String order_price;//价格
	/**
	 * The creation date is a long, unlike the string dates in the product model, and a fresh
	 * object reads 0 until it is set.
	 */
	public long order_createDate;//创建日期
	/**
	 * user_id is an int here, while the account model keeps it as a String.
	 */
	public int user_id;//用户id
	//状态
	public int order_status;//状态:0:表示待付款；1:表示付款待确认；2:表示已经发货；3:表示签收
 
	//扩展
	public String order_extension1;// 拼图选择的图片类型

	/**
	 * Each extension slot is independent free text. Nothing here links a slot to order_appStyle or
	 * checks it against one.
	 */
	public String order_extension2;// 拼图选择的口味类型


	public String order_extension3;// 玻璃样式
	public String order_extension4;// 边框样式
	public String order_extension5;// 配送方式
	public String order_extension6;// 定制类型

	public int order_appStyle;// 2：拼图，3：记忆相框，4：木质相册
	public String order_description;//订单说明

	/**
	 * These four shipping fields mirror the account model's but are held separately, so calling a
	 * setter on an account afterwards does not change an order already filled in.
	 */
	public String user_shippingAddress;
	public String user_shippingName;
	public String user_shippingPhone;
    public String user_shippingCode;//邮编
	
    
    //goods类的信息
	public int goods_id;        //产品id
	/**
	 * The product price and the order price are separate strings. Nothing here derives one from
	 * the other or from the quantity.
	 */
	public String goods_price ;    //产品价格(String类)
	//图片信息
	public String goods_picture ;//图片类型为字符串
	/**
	 * goods_buyNum and goods_num are distinct counters, and neither setter touches the other.
	 */
	public int goods_buyNum;      //购买数量
	//商品名称
	public String goods_name;
	public String goods_preferential;//优惠信息 
	
	/**
	 * goods_introduce and goods_introduction are two independent fields with their own accessors,
	 * so a value written to one is not visible through the other.
	 */
	public String goods_introduce;
	public String goods_introduction;
	public String goods_postage;  //邮费	
	public int goods_num;//购物车列表中，产品的数量
	/**
	 * The discount price is text like goods_price, so comparing the two needs parsing; string
	 * comparison would rank "9.9" above "10".
	 */
	public String goods_offerPrice;//折扣价格
	
	/**
	 * A new instance has order_status 0, the value the status comment gives to awaiting payment,
	 * so an unset status and an unpaid order look the same. order_appStyle likewise starts at 0,
	 * which is not among its listed styles.
	 */
	public OldOrder() {
		super();
	}

	/**
	 * The accessors below are alphabetical, and each reads or writes its public field directly
	 * without conversion.
	 */
	public int getGoods_buyNum() {
		return goods_buyNum;
	}

	public int getGoods_id() {
		return goods_id;
	}

	public String getGoods_introduce() {
		return goods_introduce;
	}

	public String getGoods_introduction() {
		return goods_introduction;
	}

	public String getGoods_name() {
		return goods_name;
	}

	public int getGoods_num() {
		return goods_num;
	}

	public String getGoods_offerPrice() {
		return goods_offerPrice;
	}

	public String getGoods_picture() {
		return goods_picture;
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

	public int getOrder_appStyle() {
		return order_appStyle;
	}

	public long getOrder_createDate() {
		return order_createDate;
	}

	public String getOrder_description() {
		return order_description;
	}

	public String getOrder_extension1() {
		return order_extension1;
	}

	public String getOrder_extension2() {
		return order_extension2;
	}

	public String getOrder_extension3() {
		return order_extension3;
	}

	public String getOrder_extension4() {
		return order_extension4;
	}

	public String getOrder_extension5() {
		return order_extension5;
	}

	public String getOrder_extension6() {
		return order_extension6;
	}

	public int getOrder_id() {
		return order_id;
	}

	public String getOrder_num() {
		return order_num;
	}

	public String getOrder_price() {
		return order_price;
	}

	public int getOrder_status() {
		return order_status;
	}

	public int getUser_id() {
		return user_id;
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

	public void setGoods_buyNum(int goods_buyNum) {
		this.goods_buyNum = goods_buyNum;
	}

	public void setGoods_id(int goods_id) {
		this.goods_id = goods_id;
	}

	public void setGoods_introduce(String goods_introduce) {
		this.goods_introduce = goods_introduce;
	}

	public void setGoods_introduction(String goods_introduction) {
		this.goods_introduction = goods_introduction;
	}

	public void setGoods_name(String goods_name) {
		this.goods_name = goods_name;
	}

	public void setGoods_num(int goods_num) {
		this.goods_num = goods_num;
	}

	public void setGoods_offerPrice(String goods_offerPrice) {
		this.goods_offerPrice = goods_offerPrice;
	}

	public void setGoods_picture(String goods_picture) {
		this.goods_picture = goods_picture;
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

	public void setOrder_appStyle(int order_appStyle) {
		this.order_appStyle = order_appStyle;
	}

	public void setOrder_createDate(long order_createDate) {
		this.order_createDate = order_createDate;
	}

	public void setOrder_description(String order_description) {
		this.order_description = order_description;
	}

	public void setOrder_extension1(String order_extension1) {
		this.order_extension1 = order_extension1;
	}

	public void setOrder_extension2(String order_extension2) {
		this.order_extension2 = order_extension2;
	}

	public void setOrder_extension3(String order_extension3) {
		this.order_extension3 = order_extension3;
	}

	public void setOrder_extension4(String order_extension4) {
		this.order_extension4 = order_extension4;
	}

	public void setOrder_extension5(String order_extension5) {
		this.order_extension5 = order_extension5;
	}

	public void setOrder_extension6(String order_extension6) {
		this.order_extension6 = order_extension6;
	}

	public void setOrder_id(int order_id) {
		this.order_id = order_id;
	}

	public void setOrder_num(String order_num) {
		this.order_num = order_num;
	}

	public void setOrder_price(String order_price) {
		this.order_price = order_price;
	}

	public void setOrder_status(int order_status) {
		this.order_status = order_status;
	}

	public void setUser_id(int user_id) {
		this.user_id = user_id;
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
