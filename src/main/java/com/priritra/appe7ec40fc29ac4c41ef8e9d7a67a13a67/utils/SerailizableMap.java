/*
 * A LinkedHashMap, so entries keep insertion order, declared Serializable with a fixed
 * serialVersionUID.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.utils;

import java.io.Serializable;
import java.util.LinkedHashMap;

public class SerailizableMap<K, V> extends LinkedHashMap<K, V> implements Serializable {
	
	private static final long serialVersionUID = 8587748584685915819L;
	
	public SerailizableMap() {
		
	}
}
