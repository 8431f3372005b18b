// Stand-in for the Baidu map SDK's MapController, written from the app's calls, not the maker's code.
package com.baidu.mapapi.map;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MapController {

	float zoom;
	GeoPoint center;

	MapController() {
	}

	public void setZoom(float zoom) {
		this.zoom = zoom;
	}

	public void enableClick(boolean enable) {
	}

	public void animateTo(GeoPoint point) {
		center = point;
	}
}
