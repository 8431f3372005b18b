/*
 * Downloads an update APK on a worker thread and then asks the system installer to open it,
 * showing progress in a shared dialog from FastDialogBuilder. onStartCommand reads the URL from
 * the "update_url" entry of the intent's "service_bundle" extra and calls download off the main
 * thread. download writes into packageDir, which onCreate sets to the app's private files
 * directory. Its outcome goes to updateHandler as one message: DOWNLOAD_FINISH after a complete
 * write, DOWNLOAD_FAILED for an error status or any of the caught exceptions. The handler shows a
 * toast, installs on success and stops the service, and onDestroy then dismisses the dialog.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.service;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.priritra.view.utils.FastDialogBuilder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.conn.ConnectTimeoutException;

/**
 * 升级服务，在后台从网络中下载APK
 */
@SuppressLint("WorldWriteableFiles")
public class UpdateService extends Service {
	private static final String TAG = "UpdateService";
	/** 下载到本地后的文件 */
	private File apkFile;
	/** 已下载的字节数 */
	private int progress;
	/** 保存安装包的目录名 */
	private String packageDir;
	/** 下载安装完成消息 */
	public static final int DOWNLOAD_FINISH = 0;
	/** 下载安装失败消息 */
	public static final int DOWNLOAD_FAILED = -1;

	/** 消息处理器 */
	private Handler updateHandler = new Handler() {
		// The no-argument Handler binds to the Looper of the thread that builds the service, so
		// the toast and installApk run there and not on the download thread.
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// 下载失败
			case DOWNLOAD_FAILED:
				Toast.makeText(UpdateService.this, "下载失败", Toast.LENGTH_LONG).show();
				break;
			// 下载完成
			case DOWNLOAD_FINISH:
				Toast.makeText(UpdateService.this, "下载完成", Toast.LENGTH_LONG).show();
				// 安装文件
				installApk(apkFile);
				break;
			default:
				break;
			}
			// Runs for every message code, so each download ends the service once its single
			// result message is handled.
			stopSelf();
		}
	};

	/**
	 * 下载安装文件
	 * 
	 * @throws IOException
	 * @throws ClientProtocolException
	 * @throws ConnectTimeoutException
	 */
	public void download(String url) throws ConnectTimeoutException, ClientProtocolException, IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setRequestProperty("Accept-Encoding", "identify");
		conn.connect();
		// getContentLength is -1 when the server sends no length, and -1 / 1024 gives a max of 0;
		// with 3,500,000 bytes the max is 3417 KB.
		int contentLength = conn.getContentLength();
		InputStream is = conn.getInputStream();
		FastDialogBuilder.getAppModelProgressDialog().setProgressNumberFormat("%1d KB/%2d KB");
		FastDialogBuilder.getAppModelProgressDialog().setMax(contentLength / 1024);
		// Any status below 400, including 3xx, is treated as success.
		if (conn.getResponseCode() < 400) {
			// 安装包的保存目录
			File file = new File(packageDir);
			// packageDir already ends with a separator (see onCreate), so this resolves to a fixed
			// file name inside the files directory.
			apkFile = new File(packageDir + "your_update_android.apk");
			// 如果目录不存在
			if (!file.exists()) {
				// 创建目录
				file.mkdirs();
			}
			if (apkFile.exists()) {
				boolean val = apkFile.delete();
				if (val) {
					Log.i(TAG, "delete old file success!");
				}
			}

			int length = 0;
			// Reads 256 bytes at a time; after 5,120 bytes the dialog shows 5 KB, since progress
			// counts bytes and is divided by 1024.
			byte[] bt = new byte[256];
			progress = 0;
			FileOutputStream os = new FileOutputStream(apkFile);
			try {
				while ((length = is.read(bt)) != -1) {
					progress += length;
					FastDialogBuilder.getAppModelProgressDialog().setProgress(progress / 1024);
					os.write(bt, 0, length);
				}
			} finally {
				// Closing in finally keeps streams and the connection from leaking when read or
				// write throws; the exception still reaches the thread in onStartCommand, which
				// reports DOWNLOAD_FAILED.
				os.close();
				is.close();
				conn.disconnect();
			}
			// 私有目录里的文件要让系统安装器能读（只读）
			apkFile.setReadable(true, false);
			// 更新完发送安装信息
			updateHandler.sendEmptyMessage(DOWNLOAD_FINISH);
		} else {
			is.close();
			conn.disconnect();
			updateHandler.sendEmptyMessage(DOWNLOAD_FAILED);
		}
	}

	/**
	 * 安装apk
	 */
	protected void installApk(File apkFile) {
		// The package-archive MIME type makes the system installer handle the file URI, and
		// NEW_TASK is required because the activity is started from the application context, not
		// from an Activity.
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		getApplicationContext().startActivity(intent);

	}

	@Override
	public IBinder onBind(Intent intent) {
		// Returning null means the service can only be started, never bound.
		return null;
	}

	@Override
	public void onCreate() {
		// 安装包只存在应用私有目录，别的应用不能替换它
		packageDir = getFilesDir().getPath() + File.separator;
		super.onCreate();
	}

	@Override
	public void onDestroy() {
		FastDialogBuilder.dismissProgressDialog();
		Log.i(TAG, "UpdateService-onDestroy");

		super.onDestroy();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// The intent must carry the "service_bundle" extra with "update_url", or the lookups here
		// throw.
		Bundle bundle = intent.getBundleExtra("service_bundle");
		final String uri = bundle.getString("update_url");
		// Network I/O blocks, so it runs on a new thread; the three checked exceptions all map to
		// DOWNLOAD_FAILED, and unchecked exceptions are not caught here.
		new Thread(new Runnable() {
			public void run() {
				try {
					download(uri);
				} catch (ConnectTimeoutException e) {
					updateHandler.sendEmptyMessage(DOWNLOAD_FAILED);
				} catch (ClientProtocolException e) {
					updateHandler.sendEmptyMessage(DOWNLOAD_FAILED);
				} catch (IOException e) {
					updateHandler.sendEmptyMessage(DOWNLOAD_FAILED);
				}
			}
		}).start();

		return START_STICKY_COMPATIBILITY;
	}
}
