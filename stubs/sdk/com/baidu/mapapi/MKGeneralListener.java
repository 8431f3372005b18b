// Stand-in for the Baidu map SDK (com.baidu.mapapi), written from the app's calls, not the maker's code.
package com.baidu.mapapi;

public interface MKGeneralListener {

	void onGetNetworkState(int iError);

	void onGetPermissionState(int iError);
}
