/*
 * Describes one purchased item within an order: its order number and status, shop and goods names,
 * a picture reference, four money figures held as doubles, and a quantity. The fields are private
 * and reached only through the accessors, and no constructor is declared, so the numbers start at
 * 0 and the strings at null.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.model;

public class NewOrderInfo  {
	
	      private String order_num;	//订单编号
		  private int order_status;//订单状态
		  private String shop_name;//店铺名称
		  private String goods_name;//商品名称
		  private String goods_picture;//商品图片
		  private double goods_postage;//该商品运费
		  /**
		   * The total is stored as given. Nothing here computes it from price, quantity, postage
		   * or discount, so code that sets one of these must keep the others consistent itself.
		   */
		  private double goods_priceSum;//商品总价
		  private double goods_price;//商品单价
		  private double goods_preferential;//优惠
		  /**
		   * The setter puts no bound on the count, so 0 or a negative value is stored unchanged.
		   */
		  private int goods_num;//购买数量
		public String getGoods_name() {
			return goods_name;
		}
		public int getGoods_num() {
			return goods_num;
		}
		public String getGoods_picture() {
			return goods_picture;
		}
		public double getGoods_postage() {
			return goods_postage;
		}
		public double getGoods_preferential() {
			return goods_preferential;
		}
		public double getGoods_price() {
			return goods_price;
		}
		public double getGoods_priceSum() {
			return goods_priceSum;
		}
		public String getOrder_num() {
			return order_num;
		}
		public int getOrder_status() {
			return order_status;
		}
		public String getShop_name() {
			return shop_name;
		}
		public void setGoods_name(String goods_name) {
			this.goods_name = goods_name;
		}
		public void setGoods_num(int goods_num) {
			this.goods_num = goods_num;
		}
		public void setGoods_picture(String goods_picture) {
			this.goods_picture = goods_picture;
		}
		public void setGoods_postage(double goods_postage) {
			this.goods_postage = goods_postage;
		}
		public void setGoods_preferential(double goods_preferential) {
			this.goods_preferential = goods_preferential;
		}
		public void setGoods_price(double goods_price) {
			this.goods_price = goods_price;
		}
		public void setGoods_priceSum(double goods_priceSum) {
			this.goods_priceSum = goods_priceSum;
		}
		public void setOrder_num(String order_num) {
			this.order_num = order_num;
		}
		public void setOrder_status(int order_status) {
			this.order_status = order_status;
		}
		public void setShop_name(String shop_name) {
			this.shop_name = shop_name;
		}
	
	

}
