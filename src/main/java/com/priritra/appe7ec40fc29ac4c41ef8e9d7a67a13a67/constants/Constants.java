package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.constants;

import android.os.Environment;

/**
 * 常量
 */
public class Constants {

	/**
	 * 搜索关键字的参数名
	 */
	public static final String APP_KEYWORK_KEY = "keyword";

	/**
	 * 更新包下载目录（存储卡）
	 */
	public static final String DOWNLOAD_SDCARD = Environment.getExternalStorageDirectory() + "/Priritra/download/";
}
