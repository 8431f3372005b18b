// Stand-in for the Baidu map SDK's MyLocationOverlay, written from the app's calls, not the maker's code.
// 不绘制，定位数据不保留。
package com.baidu.mapapi.map;

public class MyLocationOverlay extends Overlay {

	public MyLocationOverlay(MapView mapView) {
	}

	public void setData(LocationData data) {
	}

	public void enableCompass() {
	}

	protected boolean dispatchTap() {
		return false;
	}
}
