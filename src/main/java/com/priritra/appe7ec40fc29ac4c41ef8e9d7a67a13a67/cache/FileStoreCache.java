/*
 * Keeps string values on external storage as gzip files, one file per key, named by the key's MD5
 * hex digest under CACHE_PATH. store writes, obtain reads back and isExist only checks that the
 * file is there, all through the same fileName mapping, so one key always lands on the same file.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.cache;

import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.manager.DeviceStorageManager;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.manager.FileOperationManager;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.utils.AlgorithmUtils;

import java.io.File;

/**
 * 文件缓存：按请求地址把返回数据存到存储卡，网络无数据时读出
 */
public class FileStoreCache implements ICache<String> {

	/**
	 * Worked out once when the class loads; the two parts are joined by plain concatenation, so
	 * the directory string must end with a separator.
	 */
	public static final String CACHE_PATH = DeviceStorageManager.newInstance().getDirectory(
			DeviceStorageManager.DirectoryType.SDCARD_DIRECTORY) + "Priritra/jsonCache/";

	@Override
	public void store(String key, String value) {
		FileOperationManager.newInstance().writeToGZIPFile(CACHE_PATH, fileName(key), value);
	}

	@Override
	public String obtain(String key) {
		return FileOperationManager.newInstance().readToGZIPFile(CACHE_PATH + fileName(key));
	}

	@Override
	public boolean isExist(String key) {
		return new File(CACHE_PATH + fileName(key)).exists();
	}

	/**
	 * 缓存文件名：地址的 MD5
	 */
	private String fileName(String key) {
		return AlgorithmUtils.encodeMd5(key);
	}
}
