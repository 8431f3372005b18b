// Stand-in for the Baidu location SDK's LocationClient, written from the app's calls, not the maker's code.
// 报告 Android 自己的 LocationManager 已知的位置 (getLastKnownLocation：打开 GPS 时先 GPS，再网络；
// 测试可用 Robolectric 的 ShadowLocationManager 设置)。start() 后立即报告一次，之后每 scanSpan 毫秒一次，
// requestLocation() 再报告一次；回调都在主线程。没有已知位置时不回调。
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

	private final Context mContext;
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private final List<BDLocationListener> mListeners = new ArrayList<BDLocationListener>();
	private LocationClientOption mOption = new LocationClientOption();
	private boolean mStarted;

	private final Runnable mScan = new Runnable() {
		@Override
		public void run() {
			report();
			if (mStarted && mOption.scanSpan > 0) {
				mHandler.postDelayed(this, mOption.scanSpan);
			}
		}
	};

	private final Runnable mRequest = new Runnable() {
		@Override
		public void run() {
			report();
		}
	};

	public LocationClient(Context context) {
		mContext = context;
	}

	public void registerLocationListener(BDLocationListener listener) {
		mListeners.add(listener);
	}

	public void setLocOption(LocationClientOption option) {
		mOption = option;
	}

	public void start() {
		if (!mStarted) {
			mStarted = true;
			mHandler.post(mScan);
		}
	}

	public void stop() {
		mStarted = false;
		mHandler.removeCallbacks(mScan);
		mHandler.removeCallbacks(mRequest);
	}

	/**
	 * The Baidu SDK's requestLocation returns an int status code; this one returns void and
	 * silently ignores calls made before start().
	 */
	public void requestLocation() {
		if (mStarted) {
			mHandler.post(mRequest);
		}
	}

	private void report() {
		LocationManager lm = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
		Location location = null;
		try {
			if (mOption.openGps) {
				location = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
			}
			if (location == null) {
				location = lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
			}
		} catch (SecurityException e) {
			// 没有定位权限
		}
		if (location == null) {
			return;
		}
		BDLocation bd = new BDLocation(location);
		for (BDLocationListener listener : new ArrayList<BDLocationListener>(mListeners)) {
			listener.onReceiveLocation(bd);
		}
	}
}
