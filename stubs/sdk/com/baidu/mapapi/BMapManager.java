// Stand-in for the Baidu map SDK (com.baidu.mapapi), written from the app's calls, not the maker's code.
// 无法验证授权 Key：init() 照服务方式报告 Key 被拒 (onGetPermissionState(300))，并返回 true (引擎本身可用)。
package com.baidu.mapapi;

import android.content.Context;

public class BMapManager {

	public BMapManager(Context context) {
	}

	public boolean init(String key, MKGeneralListener listener) {
		if (listener != null) {
			listener.onGetPermissionState(300);
		}
		return true;
	}

	public void destroy() {
	}
}
