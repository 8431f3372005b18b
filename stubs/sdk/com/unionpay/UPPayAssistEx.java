// Stand-in for the UnionPay plug-in helper (com.unionpay), written from the app's calls, not the maker's code.
// startPay() 以 startActivityForResult 启动支付 (action "com.unionpay.uppay.PAY"，extra tn、mode，请求码 10)，
// 结果照插件的方式经 onActivityResult 的 extra "pay_result" 返回。没有应用接这个 action：
// 设备上返回 -1 (插件未安装)；测试里由测试自己送回结果，否则不会有"已支付"。
package com.unionpay;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.util.Log;

public class UPPayAssistEx {

	private static final String TAG = "UPPayAssistEx";

	public static int startPay(Activity activity, String spId, String sysProvider, String tn, String mode) {
		Intent intent = new Intent("com.unionpay.uppay.PAY");
		intent.putExtra("tn", tn);
		intent.putExtra("mode", mode);
		try {
			activity.startActivityForResult(intent, 10);
		} catch (ActivityNotFoundException e) {
			return -1;
		}
		return 0;
	}

	public static void installUPPayPlugin(Activity activity) {
		Log.w(TAG, "银联支付插件不可安装 (stand-in)");
	}
}
