/*
 * Holds values in an unsynchronized HashMap with no size limit or eviction; isExist uses
 * containsKey, so a key stored with null still counts as present.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.cache;

import java.util.HashMap;
import java.util.Map;

/**
 * 一级缓存（内存）
 */
public class FirstLevelCache<V> implements ICache<V> {

	private Map<String, V> cache = new HashMap<String, V>();

	@Override
	public void store(String key, V value) {
		cache.put(key, value);
	}

	@Override
	public V obtain(String key) {
		return cache.get(key);
	}

	@Override
	public boolean isExist(String key) {
		return cache.containsKey(key);
	}

	public void remove(String key) {
		cache.remove(key);
	}

	public boolean isEmpty() {
		return cache.isEmpty();
	}
}
