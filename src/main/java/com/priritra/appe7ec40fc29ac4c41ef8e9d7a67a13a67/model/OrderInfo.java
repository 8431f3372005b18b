/*
 * Holds one order row together with the goods it covers. Ids are ints, the creation time is a
 * long, and price, postage and text fields are strings, all exposed as public fields and through
 * accessors.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.model;

public class OrderInfo extends AbModel {
	private  static  final long serialVersionUID = 1L;
	
	public int order_id;                 //订单id
	public String order_num;		        //订单编号
	/**
	 * The order amount is a string, like the postage below, so any arithmetic needs parsing first,
	 * and a non-numeric value is stored without complaint.
	 */
	public String order_price;			//订单金额
	/**
	 * Unlike the int ids around it, orderDetail_id is a string. It has no getter or setter, so it
	 * is reached only through the public field.
	 */
	public String orderDetail_id;		    //子订单明细id
	/**
	 * The creation time is stored as a raw long, so its unit depends on the code that fills it.
	 */
	public long order_createDate;		//订单生成时间
	public String order_description;	//备注
	public int user_id;					//用户id
	public int goods_id;					//商品id
	public String  goods_introduction;             //商品介绍
	public String	goods_logo;    //商品图标
	public String	 goods_postage;    //邮费
	public int shop_id;                //店铺id
	/**
	 * The count defaults to 0, and its setter accepts any int.
	 */
	public int 	 goods_num;          //数量
	
	public int getGoods_id() {
		return goods_id;
	}
	public String getGoods_introduction() {
		return goods_introduction;
	}
	public String getGoods_logo() {
		return goods_logo;
	}
	public int getGoods_num() {
		return goods_num;
	}
	public String getGoods_postage() {
		return goods_postage;
	}
	public long getOrder_createDate() {
		return order_createDate;
	}
	public String getOrder_description() {
		return order_description;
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
	public int getShop_id() {
		return shop_id;
	}
	public int getUser_id() {
		return user_id;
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
	public void setGoods_num(int goods_num) {
		this.goods_num = goods_num;
	}
	public void setGoods_postage(String goods_postage) {
		this.goods_postage = goods_postage;
	}
	public void setOrder_createDate(long order_createDate) {
		this.order_createDate = order_createDate;
	}
	public void setOrder_description(String order_description) {
		this.order_description = order_description;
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
	public void setShop_id(int shop_id) {
		this.shop_id = shop_id;
	}
	public void setUser_id(int user_id) {
		this.user_id = user_id;
	}
	
	
	

}
