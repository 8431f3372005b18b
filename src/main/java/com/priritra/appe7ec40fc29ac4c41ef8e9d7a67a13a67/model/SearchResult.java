/*
 * Search hit in public fields for JSONReflecter; the capitalized Introduction field is set only
 * from a key spelled exactly that way.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.model;

/**
 * 搜索结果
 */
public class SearchResult extends AbModel {
	private static final long serialVersionUID = 1L;

	public int id;
	public int type;// 1 商品，2 商家
	public String name;
	public String logo;
	public String price;
	public String Introduction;

	public int getId() {
		return id;
	}
	public int getType() {
		return type;
	}
}
