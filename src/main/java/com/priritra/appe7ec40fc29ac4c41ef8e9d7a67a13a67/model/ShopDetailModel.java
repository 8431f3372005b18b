/*
 * Keeps the shop info as a raw org.json JSONObject and the goods as a JSONArray, so their contents
 * are read by key when used rather than mapped to typed properties. Both start as null.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.model;

import org.json.JSONArray;
import org.json.JSONObject;

public class ShopDetailModel extends BaseModel{
	
	private static final long serialVersionUID = 1L;
    
	public JSONObject shopsInfo;
	public JSONArray goodList;
	public JSONArray getGoodList() {
		return goodList;
	}
	public JSONObject getShopsInfo() {
		return shopsInfo;
	}
	public void setGoodList(JSONArray goodList) {
		this.goodList = goodList;
	}
	public void setShopsInfo(JSONObject shopsInfo) {
		this.shopsInfo = shopsInfo;
	}
	
	
}
