/*
 * Builds a PreferenceUtils on each getInstance call and returns the stored account's user id as
 * text.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.utils.old;

import android.content.Context;

import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.utils.PreferenceUtils;

/**
 * Preferences工具类（旧），读取 PreferenceUtils 登录时写入的同一份数据
 */
public class PreferencesUtils {

	private PreferenceUtils preferenceUtils;

	private PreferencesUtils(Context context) {
		preferenceUtils = PreferenceUtils.newInstance(context);
	}

	/**
	 * No instance is kept: each call makes a fresh wrapper.
	 */
	public static PreferencesUtils getInstance(Context context) {
		return new PreferencesUtils(context);
	}

	/**
	 * 已登录用户的 id
	 */
	public String getMemberUserAccountId() {
		// Throws NullPointerException if getAppAccount returns null.
		return String.valueOf(preferenceUtils.getAppAccount().getUser_id());
	}
}
