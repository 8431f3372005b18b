/*
 * Keeps app settings and one user account in a private SharedPreferences file named by a string
 * resource. A lazily created shared instance opens that file once in its constructor. Each getter
 * reads one key and falls back to 0 or an empty string when the key is absent, and each put method
 * writes and commits synchronously. getAppAccount and putAppAccount map an AccountModel to and
 * from a fixed set of user_ keys, and getUserName and putUserName also use the user_name key
 * alone.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.R;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.model.AccountModel;

public class PreferenceUtils {
	
	/**
	 * Created on the first newInstance call and reused after that, so the Context given then backs
	 * every later read and write.
	 */
	private static PreferenceUtils preferenceUtils = null;
	
	private SharedPreferences sharePreferences;
	private Context mContext;
	
	private PreferenceUtils(Context context) {
		mContext = context;
		initSharePreferences();
	}
	
	/**
	 * Later calls return the existing instance and ignore their context argument.
	 */
	public static PreferenceUtils newInstance(Context context) {
		if (preferenceUtils == null) {
			preferenceUtils = new PreferenceUtils(context);
		}
		return preferenceUtils;
	}
	
	/**
	 * Builds a new model on each call; with nothing stored, the id and create date are 0 and every
	 * string is empty.
	 */
	public AccountModel getAppAccount() {
		AccountModel accountModel = new AccountModel();
		accountModel.setUser_id(sharePreferences.getInt("user_id", 0));
		accountModel.setUser_name(sharePreferences.getString("user_name", ""));
		accountModel.setUser_password(sharePreferences.getString("user_password", ""));
		// user_AppUserID is a separate key from the AppUserID key used by getAppUserId and
		// putAppUserId.
		accountModel.setUser_AppUserID(sharePreferences.getString("user_AppUserID", ""));
		accountModel.setUser_address(sharePreferences.getString("user_address", ""));
		accountModel.setUser_shippingName(sharePreferences.getString("user_shippingName", ""));
		accountModel.setUser_shippingPhone(sharePreferences.getString("user_shippingPhone", ""));
		accountModel.setUser_shippingCode(sharePreferences.getString("user_shippingCode", ""));
		accountModel.setUser_shippingAddress(sharePreferences.getString("user_shippingAddress", ""));
		accountModel.setUser_createDate(sharePreferences.getLong("user_createDate", 0));
		accountModel.setUser_headPath(sharePreferences.getString("user_headPath", ""));
		return accountModel;
	}

	public String getAppName() {
		return sharePreferences.getString("appName", "");
	}

	public String getAppUserId() {
		return sharePreferences.getString("AppUserID", "");
	}

	public String getCompanyLogoUrl() {
		return sharePreferences.getString("CompanyLogo", "");
	}

	public int getLoginStatus() {
		return sharePreferences.getInt("login_status", 0);
	}

	public SharedPreferences getSharePreferences() {
		return sharePreferences;
	}

	public String getUserName() {
		return sharePreferences.getString("user_name", "");
	}
	
	/**
	 * Calling this again reopens the same named file and replaces the held handle.
	 */
	public void initSharePreferences() {
		sharePreferences = mContext.getSharedPreferences(mContext.getResources()
				.getString(R.string.app_model_preference), Context.MODE_PRIVATE);
	}
	
	/**
	 * All fields go into one editor and a single commit, so they are stored together rather than
	 * one by one.
	 */
	public void putAppAccount(AccountModel accountModel) {
		SharedPreferences.Editor editor = sharePreferences.edit();
		editor.putInt("user_id", accountModel.getUser_id());
		editor.putString("user_name", accountModel.getUser_name());
		editor.putString("user_password", accountModel.getUser_password());
		editor.putString("user_AppUserID", accountModel.getUser_AppUserID());
		editor.putString("user_address", accountModel.getUser_address());
		editor.putString("user_shippingName", accountModel.getUser_shippingName());
		editor.putString("user_shippingPhone", accountModel.getUser_shippingPhone());
		editor.putString("user_shippingCode", accountModel.getUser_shippingCode());
		editor.putString("user_shippingAddress", accountModel.getUser_shippingAddress());
		editor.putLong("user_createDate", accountModel.getUser_createDate());
		editor.putString("user_headPath", accountModel.getUser_headPath());
		editor.commit();
	}

	public void putAppName(String appName) {
		sharePreferences.edit().putString("appName", appName).commit();
	}

	public void putAppUserId(String appUserId) {
		sharePreferences.edit().putString("AppUserID", appUserId).commit();
	}

	public void putCompanyLogo(String companyLogo) {
		sharePreferences.edit().putString("CompanyLogo", companyLogo).commit();
	}
	
	public void putLoginStatus(int isLoginSuccess) {
		sharePreferences.edit().putInt("login_status", isLoginSuccess).commit();
	}
	
	/**
	 * Writes the same key that putAppAccount fills, so either call overwrites the name that
	 * getAppAccount reads back.
	 */
	public void putUserName(String user_name) {
		sharePreferences.edit().putString("user_name", user_name).commit();
	}

}
