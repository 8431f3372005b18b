/*
 * Abstract fluent key-value parameter holder whose subclasses expose the collected values as T.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.net.base;

public abstract class AbHttpParams<T> {

	public abstract AbHttpParams<T> put(String key, String value);
	
	public abstract T get();
	
	public abstract void clear();
}
