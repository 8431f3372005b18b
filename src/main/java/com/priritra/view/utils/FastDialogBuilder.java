/*
 * Keeps one shared progress dialog and one shared prompt dialog in static fields. Each show call
 * dismisses the previous dialog of its kind and builds and shows a new one at once on the given
 * context, so the show methods belong on the main thread. Dismissal is always posted to the main
 * thread and runs after the current main-thread task. release dismisses both dialogs and drops the
 * references.
 */
package com.priritra.view.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface.OnClickListener;
import android.os.Handler;
import android.os.Looper;

/**
 * 进度框与提示框（全局各一个）
 * 关闭方法可在工作线程调用，统一交给主线程执行
 */
public class FastDialogBuilder {

	/**
	 * Created at class load on the main looper, so it works from any thread.
	 */
	private static final Handler mainHandler = new Handler(Looper.getMainLooper());

	private static ProgressDialog progressDialog;
	private static AlertDialog promptDialog;

	/**
	 * 显示进度框
	 * 
	 * @param context
	 * @param messageId 提示文字
	 */
	public static void showProgressDialog(Context context, int messageId) {
		showProgressDialog(context, messageId, ProgressDialog.STYLE_SPINNER);
	}

	/**
	 * 显示指定样式的进度框
	 * 
	 * @param style ProgressDialog.STYLE_SPINNER 或 STYLE_HORIZONTAL
	 */
	public static void showProgressDialog(Context context, int messageId, int style) {
		// The old dialog's dismissal is posted while the new one shows at once; the posted task
		// holds the old reference, so it never closes the new dialog.
		dismiss(progressDialog);
		progressDialog = new ProgressDialog(context);
		progressDialog.setProgressStyle(style);
		progressDialog.setMessage(context.getString(messageId));
		progressDialog.show();
	}

	public static void dismissProgressDialog() {
		dismiss(progressDialog);
	}

	/**
	 * May return null, or a dialog already dismissed.
	 */
	public static ProgressDialog getAppModelProgressDialog() {
		return progressDialog;
	}

	/**
	 * 显示确认提示框
	 * 
	 * @param messageId 提示内容
	 * @param positiveId 确定按钮文字
	 * @param negativeId 取消按钮文字
	 */
	public static void showPromptDialog(Context context, int messageId, int positiveId, int negativeId,
			OnClickListener positiveListener, OnClickListener negativeListener) {
		dismiss(promptDialog);
		promptDialog = new AlertDialog.Builder(context).setMessage(messageId)
				.setPositiveButton(positiveId, positiveListener)
				.setNegativeButton(negativeId, negativeListener).create();
		promptDialog.show();
	}

	public static void dismissPromptDialog() {
		dismiss(promptDialog);
	}

	/**
	 * 退出时关闭并释放对话框
	 */
	public static void release() {
		dismiss(progressDialog);
		dismiss(promptDialog);
		// The fields are cleared at once while the dismissals still wait; each posted task keeps
		// its own reference.
		progressDialog = null;
		promptDialog = null;
	}

	private static void dismiss(final Dialog dialog) {
		if (dialog == null) {
			return;
		}
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				try {
					// The isShowing check makes repeated or late dismissals harmless.
					if (dialog.isShowing()) {
						dialog.dismiss();
					}
				} catch (IllegalArgumentException e) {
					// 所属Activity已销毁，窗口已不在
				}
			}
		});
	}
}
