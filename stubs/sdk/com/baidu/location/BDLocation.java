// Stand-in for the Baidu location SDK (com.baidu.location), written from the app's calls, not the maker's code.
// 由 Android 的 Location 构造：半径取 accuracy，方向取 bearing。
package com.baidu.location;

import android.location.Location;

public class BDLocation {

	private final Location mLocation;

	BDLocation(Location location) {
		mLocation = location;
	}

	public double getLatitude() {
		return mLocation.getLatitude();
	}

	public double getLongitude() {
		return mLocation.getLongitude();
	}

	public float getRadius() {
		return mLocation.getAccuracy();
	}

	public float getDerect() {
		return mLocation.getBearing();
	}
}
