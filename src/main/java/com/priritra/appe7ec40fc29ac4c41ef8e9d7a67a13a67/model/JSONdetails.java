/*
 * Represents one order line as three ints for goods id, goods count and shop id, each 0 until set,
 * held in private fields with plain accessors.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.model;

public class JSONdetails {

	private int goodsID;
	private int goodsNum;
	private int shopID;
	public int getGoodsID() {
		return goodsID;
	}
	public int getGoodsNum() {
		return goodsNum;
	}
	public int getShopID() {
		return shopID;
	}
	public void setGoodsID(int goodsID) {
		this.goodsID = goodsID;
	}
	public void setGoodsNum(int goodsNum) {
		this.goodsNum = goodsNum;
	}
	public void setShopID(int shopID) {
		this.shopID = shopID;
	}
	
	
}
