// Stand-in for the Baidu map SDK's MapView, written from the app's calls, not the maker's code.
// 不绘制地图：只保存给它的中心点、缩放级别和图层 (getMapCenter/getZoomLevel 供测试查看)。
package com.baidu.mapapi.map;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;

public class MapView extends View {

	private final MapController mController = new MapController();
	private final List<Overlay> mOverlays = new ArrayList<Overlay>();

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MapController getController() {
		return mController;
	}

	public GeoPoint getMapCenter() {
		return mController.center;
	}

	public float getZoomLevel() {
		return mController.zoom;
	}

	/**
	 * Empty here, so no zoom buttons ever appear; Baidu's MapView shows its built-in zoom controls
	 * when this is true.
	 */
	public void setBuiltInZoomControls(boolean on) {
	}

	public List<Overlay> getOverlays() {
		return mOverlays;
	}

	public void refresh() {
		invalidate();
	}

	public void destroy() {
		mOverlays.clear();
	}

	public void onPause() {
	}

	public void onResume() {
	}

	public void onSaveInstanceState(Bundle outState) {
		outState.putFloat("map_zoom", mController.zoom);
		if (mController.center != null) {
			outState.putIntArray("map_center", new int[] { mController.center.getLatitudeE6(), mController.center.getLongitudeE6() });
		}
	}

	public void onRestoreInstanceState(Bundle savedInstanceState) {
		mController.zoom = savedInstanceState.getFloat("map_zoom", mController.zoom);
		int[] c = savedInstanceState.getIntArray("map_center");
		if (c != null) {
			mController.center = new GeoPoint(c[0], c[1]);
		}
	}
}
