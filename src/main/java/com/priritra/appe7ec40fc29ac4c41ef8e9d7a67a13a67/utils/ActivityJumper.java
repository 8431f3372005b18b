/*
 * Static helpers that start app screens, the browser or the system content picker from a given
 * Activity. Any data the target needs goes in Intent extras under fixed keys such as order, goods,
 * num, account and result, which the target must read back by the same keys. Methods that take a
 * requestCode use startActivityForResult, so the caller's onActivityResult receives the outcome
 * under that code.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.activity.more.login.AccountInfoActivity;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.activity.more.order.ModifyShippingInfoActivity;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.activity.more.order.PayOrderActivity;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.activity.more.zxing.scanner.ScanResultActivity;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.model.Order;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.model.old.AccountInfo;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.model.old.Goods;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.utils.zxing.CaptureActivity;

/**
 * 模块间跳转统一工具类
 */
public final class ActivityJumper {

	// 跳转到个人信息界面
	public static void jumpToAccountInfoActivity(Activity activity) {

		// With FLAG_ACTIVITY_CLEAR_TOP, if AccountInfoActivity is already in the task, the
		// activities above it are finished instead of a new copy being stacked.
		activity.startActivity(new Intent(activity, AccountInfoActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
	}

	// 跳转到浏览器
	public static void jumpToBrowser(Activity activity, String url) {

		// This is an implicit intent, so the system picks an app that can view the parsed URI.
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}

	// 跳转到扫描界面
	public static void jumpToCodeScanActivity(Activity activity) {

		activity.startActivity(new Intent(activity, CaptureActivity.class));
	}

	// 跳转到修改收货信息界面
	public static void jumpToModifyShippingInfoActivity(Activity activity, AccountInfo accountInfo, int requestCode) {

		activity.startActivityForResult(new Intent(activity, ModifyShippingInfoActivity.class).putExtra("accountInfo", accountInfo), requestCode);
	}

	// 跳转到确认订单信息界面
	public static void jumpToPayOrderActivity(Activity activity, Order order) {

		activity.startActivity(new Intent(activity, PayOrderActivity.class).putExtra("order", order));
	}
	
	/**
	 * This overload is for buying goods directly: it sends the goods, the quantity as a String
	 * under num, and the account, instead of a ready Order.
	 */
	public static void jumpToPayOrderActivity(Activity activity, Goods goods, String number, AccountInfo account) {

		activity.startActivity(new Intent(activity, PayOrderActivity.class)
				.putExtra("goods", goods)
				.putExtra("num", number)
				.putExtra("account", account));
	}

	// 跳转到扫描结果界面
	public static void jumpToScanResultActivity(Activity activity, String result) {

		activity.startActivity(new Intent(activity, ScanResultActivity.class).putExtra("result", result));
	}

	// 跳转到相册界面
	public static void jumpToSelectPhoto(Activity activity, int requestCode) {

		Intent intent = new Intent();
		intent.setType("image/*");
		intent.setAction(Intent.ACTION_GET_CONTENT);
		activity.startActivityForResult(intent, requestCode);
	}

}
