/*
 * Holds a response's status, message and raw data object in public fields, so JSONReflecter fills
 * them from keys of the same names.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.model;

import org.json.JSONObject;

/**
 * 接口返回的基础数据：状态、消息、数据
 */
public class BasicsModel extends AbModel {
	private static final long serialVersionUID = 1L;

	public int status;// 0 表示成功
	public String message;
	public JSONObject data;

	public int getStatus() {
		return status;
	}
	public String getMessage() {
		return message;
	}
	public JSONObject getData() {
		return data;
	}
}
