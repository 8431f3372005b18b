/*
 * Holds a channel menu and a goods list, both as raw org.json arrays, on top of the basicsModel
 * inherited from BaseModel.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.model;

import org.json.JSONArray;

public class AppTypeTwoModel extends BaseModel {

	private static final long serialVersionUID = 1L;

	public JSONArray typeTwoMenuList; // 频道菜单
	public JSONArray shopList; // 商品列表

	public JSONArray getShopList() {
		return shopList;
	}

	public JSONArray getTypeTwoMenuList() {
		return typeTwoMenuList;
	}

	public void setShopList(JSONArray shopList) {
		this.shopList = shopList;
	}

	public void setTypeTwoMenuList(JSONArray typeTwoMenuList) {
		this.typeTwoMenuList = typeTwoMenuList;
	}

	@Override
	public String toString() {
		// Prints only the two arrays; basicsModel is left out.
		return "AppTypeTwoModel [typeTwoMenuList=" + typeTwoMenuList
				+ ", shopList=" + shopList + "]";
	}

}
