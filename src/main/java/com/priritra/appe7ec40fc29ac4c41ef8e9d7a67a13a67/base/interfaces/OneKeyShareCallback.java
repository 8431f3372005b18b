/*
 * Turns the three outcomes of a ShareSDK platform action into short toasts, one string resource
 * each for completed, failed and canceled. Each toast is posted through the held Activity's
 * runOnUiThread, so the listener works whichever thread calls it.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.base.interfaces;

import android.app.Activity;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.R;

import java.util.HashMap;

/**
 * 一键分享回调：在界面线程提示分享结果
 */
public class OneKeyShareCallback implements PlatformActionListener {

	private Activity activity;

	public OneKeyShareCallback(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
		showToast(R.string.share_completed);
	}

	@Override
	public void onError(Platform platform, int action, Throwable t) {
		showToast(R.string.share_failed);
	}

	@Override
	public void onCancel(Platform platform, int action) {
		showToast(R.string.share_canceled);
	}

	/**
	 * resId is final so the anonymous Runnable can read it.
	 */
	private void showToast(final int resId) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(activity, resId, Toast.LENGTH_SHORT).show();
			}
		});
	}
}
