/*
 * Describes one cart line: a product's logo, name, two prices, postage, quantity, and the ids of
 * the product and its shop. Unlike the other models here it implements Serializable directly and
 * keeps its fields private, so access goes only through the getters and setters.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.model;

import java.io.Serializable;

public class ShoppingCartModel implements Serializable {
    /**
     * A fixed explicit id keeps serialized instances readable after edits to the class, as long as
     * the field changes stay compatible.
     */
    private static final long serialVersionUID = 1105636853983298538L;
    private String goodslogo; // 商品logo
    private String goodsname; // 商品标题
    /**
     * Prices and postage are doubles, so sums over many lines can pick up binary rounding error.
     */
    private double oldprice; // 市场价
    private double price; // 销售价格
    private double goodspostage; // 邮费
    private int number; // 商品数量
    private int goodsid; // 商品id
    private int shopid; // 商品对应的商铺id
    public int getGoodsid() {
        return goodsid;
    }
    public String getGoodslogo() {
        return goodslogo;
    }
    public String getGoodsname() {
        return goodsname;
    }
    public double getGoodspostage() {
        return goodspostage;
    }
    public int getNumber() {
        return number;
    }
    public double getOldprice() {
        return oldprice;
    }
    public double getPrice() {
        return price;
    }
    public int getShopid() {
        return shopid;
    }
    public void setGoodsid(int goodsid) {
        this.goodsid = goodsid;
    }
    public void setGoodslogo(String goodslogo) {
        this.goodslogo = goodslogo;
    }
    public void setGoodsname(String goodsname) {
        this.goodsname = goodsname;
    }
    public void setGoodspostage(double goodspostage) {
        this.goodspostage = goodspostage;
    }
    public void setNumber(int number) {
        this.number = number;
    }
    public void setOldprice(double oldprice) {
        this.oldprice = oldprice;
    }
    public void setPrice(double price) {
        this.price = price;
    }
    public void setShopid(int shopid) {
        this.shopid = shopid;
    }

}
