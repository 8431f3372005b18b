/*
 * Offers an app update when the Android version in Globals.updateInfo is newer than the installed
 * versionName. start stops without a word when the info, the download address or the package info
 * is missing, or when the server version is not newer. Otherwise a confirm dialog opens;
 * confirming shows a horizontal progress dialog and starts UpdateService with the address in a
 * bundle under update_url, and cancel only closes the prompt.
 */
package com.priritra.view.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.app.AppModelHelper;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.app.Globals;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.model.UpdateInfo;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.service.UpdateService;
import com.viewpagerindicator.R;

/**
 * 自动更新：服务端提供的安卓版本比已安装的新时，询问后启动UpdateService下载
 */
public class AutoUpdateBuilder {

	public static final String TAG = "AutoUpdateBuilder";

	/** UpdateService读取的下载地址键名 */
	private static final String UPDATE_URL = "update_url";

	/**
	 * Supplies the Activity and starts the service.
	 */
	private AppModelHelper helper;

	private AutoUpdateBuilder(AppModelHelper helper) {
		this.helper = helper;
	}

	public static AutoUpdateBuilder build(AppModelHelper helper) {
		return new AutoUpdateBuilder(helper);
	}

	public void start() {
		UpdateInfo info = Globals.updateInfo;
		if (info == null || TextUtils.isEmpty(info.getAndUpAddress())) {
			return;
		}
		final Activity activity = helper.getActivity();
		String installed;
		try {
			// A NameNotFoundException ends start without a prompt.
			installed = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return;
		}
		Log.i(TAG, "installed:" + installed + " server:" + info.getAndUpVer());
		// Example: server 1.2 against installed 1.1.9 gives 2 - 1 = 1, so the prompt shows; an
		// equal or older server version returns here.
		if (compareVersion(info.getAndUpVer(), installed) <= 0) {
			return;
		}
		final String url = info.getAndUpAddress();
		FastDialogBuilder.showPromptDialog(activity, R.string.check_sure_update, R.string.dialog_sure,
				R.string.dialog_cancle, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The prompt's dismissal is posted to the main thread, so it closes after
						// this click handler returns.
						FastDialogBuilder.dismissPromptDialog();
						// 先显示进度框，UpdateService下载时更新它的进度
						FastDialogBuilder.showProgressDialog(activity, R.string.list_refresh_pull_down_dialog,
								ProgressDialog.STYLE_HORIZONTAL);
						helper.startService(UpdateService.class, helper.obtainStringBundle(UPDATE_URL, url));
					}
				}, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						FastDialogBuilder.dismissPromptDialog();
					}
				});
	}

	/**
	 * 按点分的数字逐段比较版本号，如 1.2 > 1.1.9
	 */
	private static int compareVersion(String a, String b) {
		// A null or blank version counts as all zeros, since "".split gives one empty part, which
		// toInt reads as 0.
		String[] x = (a == null ? "" : a.trim()).split("\\.");
		String[] y = (b == null ? "" : b.trim()).split("\\.");
		// Parts missing from the shorter version count as 0, so "2" equals "2.0", and "1.10" is
		// newer than "1.9" because 10 is greater than 9.
		for (int i = 0; i < Math.max(x.length, y.length); i++) {
			// Only the sign of the difference is used by start.
			int d = toInt(x, i) - toInt(y, i);
			if (d != 0) {
				return d;
			}
		}
		return 0;
	}

	private static int toInt(String[] parts, int i) {
		if (i >= parts.length) {
			return 0;
		}
		// Non-digits are removed inside a part, so "3-beta" reads as 3 and "1b2" as 12; a part
		// with more digits than an int can hold makes parseInt throw NumberFormatException, which
		// start does not catch.
		String digits = parts[i].replaceAll("\\D", "");
		return digits.length() == 0 ? 0 : Integer.parseInt(digits);
	}
}
