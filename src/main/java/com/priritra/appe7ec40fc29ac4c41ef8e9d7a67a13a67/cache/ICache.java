package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.cache;

/**
 * 缓存接口
 */
public interface ICache<V> {

	/**
	 * 存入缓存
	 */
	void store(String key, V value);

	/**
	 * 取出缓存，不存在时返回 null
	 */
	V obtain(String key);

	/**
	 * 缓存是否存在
	 */
	boolean isExist(String key);
}
