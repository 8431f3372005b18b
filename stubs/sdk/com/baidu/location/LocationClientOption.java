// Stand-in for the Baidu location SDK (com.baidu.location), written from the app's calls, not the maker's code.
package com.baidu.location;

public class LocationClientOption {

	boolean openGps;
	int scanSpan;

	public void setOpenGps(boolean openGps) {
		this.openGps = openGps;
	}

	// 不做坐标转换：报告的是 LocationManager 给出的原始坐标
	public void setCoorType(String coorType) {
	}

	public void setScanSpan(int scanSpan) {
		this.scanSpan = scanSpan;
	}
}
