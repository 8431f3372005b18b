/*
 * Shows a map that follows the device's position and keeps a location marker updated on it.
 * onCreate starts the map engine, sets up the map view and a location client that reports a fix
 * every 5000 ms, and adds a position overlay. The listener writes each fix into the shared
 * locData, passes it to the overlay and redraws the map. isFirstLoc and isRequest decide when the
 * map animates to the fix, and isLocationClientStop, set in onPause and onDestroy and cleared in
 * onResume, makes the listener ignore fixes while the screen is inactive.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.activity.more.nearbysearch;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.MKGeneralListener;
import com.baidu.mapapi.map.LocationData;
import com.baidu.mapapi.map.MapController;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationOverlay;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.R;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.base.activity.BaseContentActivity;

public class NearSearchActivity extends BaseContentActivity {

	private BMapManager mBMapManager;

	private MapView mMapView;
	public static final String strKey = "YOUR_BAIDU_MAP_KEY";
	private LocationClient mLocClient;
	/**
	 * A single LocationData object that the listener overwrites in place on each fix and then
	 * hands to the overlay again.
	 */
	private LocationData locData;
	public MyLocationListenner myListener = new MyLocationListenner();

	private LocationOverlay myLocationOverlay = null;

	private MapController mMapController = null;

	// UI相关
	boolean isRequest = false;

	boolean isFirstLoc = true;// 是否首次定位
	
	boolean isLocationClientStop = false;
	
	/**
	 * Reuses an existing manager but still calls init each time; a false result only shows a
	 * toast, and onCreate carries on either way.
	 */
	private void initEngineManager(Context context) {
		if (mBMapManager == null) {
			mBMapManager = new BMapManager(context);
		}

		if (!mBMapManager.init(NearSearchActivity.strKey,
				new MyGeneralListener())) {
			getAppModelHelper().showLongToast("BMapManager  初始化错误!");
		}
	}

	@Override
	public void onClick(View view) {
		super.onClick(view);
		switch (view.getId()) {
		case R.id.btn_locate:
			requestLocClick();
			break;
		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The map engine is started before the layout that holds the MapView is inflated.
		this.initEngineManager(this);

		this.setContentViewToContainer(R.layout.activity_near_search);

		registerBackButton();
		setTopBarTitle(R.string.nearSearch, Color.WHITE, 22);
		getAppModelTopBar().setBackgroundResource(
				R.drawable.top_bar_background_2);

		// 定位相关
		View mapParent = getExtraView();
		View locate = mapParent.findViewById(R.id.btn_locate);
		locate.setOnClickListener(this);

		mMapView = (MapView) mapParent.findViewById(R.id.mapView);
		mMapController = mMapView.getController();
		mMapView.getController().setZoom(17f);
		mMapView.getController().enableClick(true);
		mMapView.setBuiltInZoomControls(true);
		mLocClient = new LocationClient(this);
		locData = new LocationData();
		mLocClient.registerLocationListener(myListener);
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);// 打开gps
		// Fixes are requested in bd09ll latitude and longitude, which the listener feeds straight
		// into the overlay and GeoPoint.
		option.setCoorType("bd09ll"); // 设置坐标类型
		// Asks for a new fix every 5000 ms, so the listener runs repeatedly and not just once.
		option.setScanSpan(5000);
		mLocClient.setLocOption(option);
		mLocClient.start();

		myLocationOverlay = new LocationOverlay();
		myLocationOverlay.setData(locData);
		mMapView.getOverlays().add(myLocationOverlay);
		myLocationOverlay.enableCompass();
		mMapView.refresh();
	}

	@Override
	protected void onDestroy() {
		if (mLocClient != null) {
			mLocClient.stop();
		}
		// Setting the flag makes the listener drop any callback that arrives while the map and
		// engine are being destroyed.
		isLocationClientStop = true;
		mMapView.destroy();
		mBMapManager.destroy();
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		isLocationClientStop = true;
		mMapView.onPause();
		super.onPause();
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		mMapView.onRestoreInstanceState(savedInstanceState);
	}

	@Override
	protected void onResume() {
		isLocationClientStop = false;
		mMapView.onResume();
		super.onResume();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		mMapView.onSaveInstanceState(outState);
	}

	/**
	 * 手动触发定位
	 */
	public void requestLocClick() {
		isRequest = true;
		mLocClient.requestLocation();
		getAppModelHelper().showShortToast(R.string.locating);
	}

	/**
	 * Its dispatchTap returns true, so taps on the position marker are reported as handled.
	 */
	public class LocationOverlay extends MyLocationOverlay {

		public LocationOverlay() {
			super(mMapView);
		}

		@Override
		protected boolean dispatchTap() {
			return true;
		}

	}

	/**
	 * 定位SDK监听函数
	 */
	public class MyLocationListenner implements BDLocationListener {

		@Override
		public void onReceiveLocation(BDLocation location) {
			// Null fixes and fixes that arrive while paused or destroyed are dropped, and locData
			// and the map stay as they were.
			if (location == null || isLocationClientStop) {
				return;
			}

			locData.latitude = location.getLatitude();
			locData.longitude = location.getLongitude();
			// 如果不显示定位精度圈，将accuracy赋值为0即可
			locData.accuracy = location.getRadius();
			locData.direction = location.getDerect();
			// 更新定位数据
			myLocationOverlay.setData(locData);
			// 更新图层数据执行刷新后生效
			mMapView.refresh();

			// 移动地图到定位点
			if (isRequest || isFirstLoc) {
				// GeoPoint takes integer microdegrees: a latitude of 39.915 becomes 39.915 * 1e6 =
				// 39915000, and the cast drops any remaining fraction.
				GeoPoint p = new GeoPoint(
						(int) (locData.latitude * 1e6),
						(int) (locData.longitude * 1e6));
				mMapController.animateTo(p);
				isRequest = false;
			}
			// Cleared after every fix, so only the first fix centers the map on its own; after
			// that, centering needs isRequest.
			isFirstLoc = false;

		}

		@Override
		public void onReceivePoi(BDLocation poiLocation) {
		}
	}

	// 常用事件监听，用来处理通常的网络错误，授权验证错误等
	class MyGeneralListener implements MKGeneralListener {

		@Override
		public void onGetNetworkState(int iError) {
			// 2: 网络连接错误, 3: 网络数据错误
			if (iError == 2) {
				getAppModelHelper().showLongToast("您的网络出错啦！");
			} else if (iError == 3) {
				getAppModelHelper().showLongToast("输入正确的检索条件！");
			}
		}

		@Override
		public void onGetPermissionState(int iError) {
			if (iError == 300) {
				// 授权Key错误：
				getAppModelHelper()
						.showLongToast("请在 AppModel2Application.java文件输入正确的授权Key！");
			}
		}
	}
}
