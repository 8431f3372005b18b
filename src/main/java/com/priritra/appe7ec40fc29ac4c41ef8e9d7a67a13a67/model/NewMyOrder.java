/*
 * Wraps a reply envelope of status, message, count and timestamp, plus a map from string keys to
 * lists of NewOrderInfo items.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.model;

import java.util.List;
import java.util.Map;

public class NewMyOrder {


	/**
	 * status, dataCount and timestamp start at 0 and message starts as a fixed non-empty text, so
	 * a fresh instance already carries those values. Only data starts as null.
	 */
	private Integer status=0;
	private String message="操作成功";
	private Integer dataCount=0;
	private Integer timestamp=0;
	private Map<String,List<NewOrderInfo>> data;
	public Map<String, List<NewOrderInfo>> getData() {
		return data;
	}
	public Integer getDataCount() {
		return dataCount;
	}
	public String getMessage() {
		return message;
	}
	public Integer getStatus() {
		return status;
	}
	public Integer getTimestamp() {
		return timestamp;
	}
	public void setData(Map<String, List<NewOrderInfo>> data) {
		this.data = data;
	}
	public void setDataCount(Integer dataCount) {
		this.dataCount = dataCount;
	}
	public void setMessage(String message) {
		this.message = message;
	}
	public void setStatus(Integer status) {
		this.status = status;
	}
	public void setTimestamp(Integer timestamp) {
		this.timestamp = timestamp;
	}
	
	
}
