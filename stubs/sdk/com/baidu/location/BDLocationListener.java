// Stand-in for the Baidu location SDK (com.baidu.location), written from the app's calls, not the maker's code.
package com.baidu.location;

public interface BDLocationListener {

	void onReceiveLocation(BDLocation location);

	void onReceivePoi(BDLocation poiLocation);
}
