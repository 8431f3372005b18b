package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.constants;

/**
 * 常量
 */
public class Constants {

	/**
	 * 搜索关键字的参数名
	 */
	public static final String APP_KEYWORK_KEY = "keyword";
}
