/*
 * Lets an object hand back the Activity-like context it belongs to, typed as T.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.base.interfaces;

/**
 * 获取所在的 Activity
 */
public interface IContextGetter<T> {

	T getActivityContext();
}
