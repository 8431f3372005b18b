/*
 * Exercises the search, nearby, QR code, about and app recommend screens against the test backend.
 * Screens are reached from main's top bar or by row index in the More tab, and tests wait for text
 * on screen or for toasts. Where the app reads device state the test supplies it: a GPS last-known
 * location, a camera preview frame drawn from a generated QR code, or an image loader that records
 * requested addresses. The replaced loader and company data are put back in finally blocks.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import android.hardware.Camera;
import android.location.Location;
import android.location.LocationManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.baidu.mapapi.map.MapView;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.R;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.activity.detail.GoodsDetailActivity;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.activity.detail.ShopDetailActivity;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.activity.main.MainActivity;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.activity.more.about.AboutUsActivity;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.activity.more.nearbysearch.NearSearchActivity;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.activity.more.recommend.AppRecommendActivity;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.activity.more.search.SearchListActivity;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.activity.more.zxing.encode.CodeAppActivity;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.activity.more.zxing.scanner.ScanResultActivity;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.app.Globals;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.utils.zxing.CaptureActivity;

public class MoreJobTest extends AppTestBase {

	@Test
	public void searchRefusesEmptyFindsGoodsAndSaysNoHit() {
		MainActivity main = launch();
		main.getAppModelTopBar().getSearchButton().performClick();
		SearchListActivity search = next(main, SearchListActivity.class);
		search.getAppModelTopBar().getSearchButton().performClick();
		idle();
		// With the keyword field still empty, searching only shows the input tip.
		assertEquals(search.getString(R.string.tip_please_input_correctly), ShadowToast.getTextOfLatestToast());

		search(search, "牛肉面");
		waitUntil("goods hit", () -> screen(search).contains("招牌牛肉面"));
		ListView list = ((PullToRefreshListView) search.findViewById(R.id.pull_refresh_list)).getRefreshableView();
		// Header views take the first positions, so the first hit sits at getHeaderViewsCount().
		int row = list.getHeaderViewsCount();
		list.performItemClick(null, row, list.getItemIdAtPosition(row));
		GoodsDetailActivity detail = next(search, GoodsDetailActivity.class);
		waitUntil("goods detail", () -> screen(detail).contains("招牌牛肉面"));

		// 无结果: 不再显示上次的结果; 带空格的关键字原样到达服务器
		search(search, "牛肉 面");
		waitUntil("no hit", () -> screen(search).contains("没有找到与“牛肉 面”相关的商品"));
		assertEquals("没有找到与“牛肉 面”相关的商品或商家", ShadowToast.getTextOfLatestToast());
		assertFalse(screen(search).contains("招牌牛肉面"));
	}

	@Test
	public void aPullDownRefreshShowsEachHitOnceAndItsRowsOpenThem() {
		MainActivity main = launch();
		main.getAppModelTopBar().getSearchButton().performClick();
		SearchListActivity search = next(main, SearchListActivity.class);
		PullToRefreshListView pull = (PullToRefreshListView) search.findViewById(R.id.pull_refresh_list);
		ListView list = pull.getRefreshableView();
		search(search, "花");
		// Waits until the first load has stopped refreshing, so the manual refresh below starts
		// from idle.
		waitUntil("hits", () -> !pull.isRefreshing() && screen(search).contains("阳光花店"));
		// 像松手时的下拉刷新: 进入刷新状态, 再通知监听者
		pull.setRefreshing();
		search.onPullDownToRefresh(pull);
		waitUntil("refreshed", () -> !pull.isRefreshing());
		int rows = list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
		// After the refresh the list must hold three hit rows, not the first load's rows plus
		// three more; header and footer views are left out of the count.
		assertEquals(3, rows);
		int last = list.getHeaderViewsCount() + rows - 1;
		// The last hit row must open a shop detail screen.
		list.performItemClick(null, last, list.getItemIdAtPosition(last));
		next(search, ShopDetailActivity.class);
	}

	private static void search(SearchListActivity search, String keyword) {
		((EditText) search.findViewById(R.id.keyWordEditText)).setText(keyword);
		// Types the keyword, then searches with the top bar button.
		search.getAppModelTopBar().getSearchButton().performClick();
	}

	@Test
	public void nearbyTabLoadsTheWebMap() {
		MainActivity main = launch();
		tab(main, 2);
		WebView web = (WebView) main.findViewById(R.id.webView);
		// The nearby tab loads the web map straight into its WebView.
		assertEquals("http://map.baidu.com/", shadowOf(web).getLastLoadedUrl());
		// 地图页要当前位置找附近网点
		boolean[] allowed = new boolean[1];
		// Simulates the page asking for location; the callback's allow flag records whether the
		// app grants it.
		shadowOf(web).getWebChromeClient().onGeolocationPermissionsShowPrompt("http://map.baidu.com/",
				(origin, allow, retain) -> allowed[0] = allow);
		assertTrue(allowed[0]);
	}

	@Test
	public void nearbySearchMovesToTheDevicePosition() {
		MainActivity main = launch();
		// The location is set on main's LocationManager before the nearby screen opens.
		setLocation(main, 39.915, 116.404);
		main.getAppModelTopBar().getNearByButton().performClick();
		NearSearchActivity near = next(main, NearSearchActivity.class);
		MapView map = (MapView) near.findViewById(R.id.mapView);
		waitUntil("map centred", () -> map.getMapCenter() != null);
		// The warning toast about the map key appears, yet the map still centres on the device.
		assertTrue(ShadowToast.showedToast("请在 AppModel2Application.java文件输入正确的授权Key！"));
		// E6 values are degrees times one million: 39.915 becomes 39915000.
		assertEquals(39915000, map.getMapCenter().getLatitudeE6());

		setLocation(main, 31.23, 121.47);
		near.findViewById(R.id.btn_locate).performClick();
		// The locate button shows the locating toast at once; the map moves once the new position
		// is read.
		assertEquals(near.getString(R.string.locating), ShadowToast.getTextOfLatestToast());
		waitUntil("map moved", () -> map.getMapCenter().getLatitudeE6() == 31230000);
		assertEquals(121470000, map.getMapCenter().getLongitudeE6());
	}

	private static void setLocation(MainActivity main, double lat, double lng) {
		Location location = new Location(LocationManager.GPS_PROVIDER);
		location.setLatitude(lat);
		location.setLongitude(lng);
		shadowOf(main.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
	}

	@Test
	public void appCodeLoadsTheServersImage() {
		MainActivity main = launch();
		List<String> shown = new ArrayList<String>();
		ImageLoader app = Globals.extraImageLoader;
		// Records each requested address before loading it; placing it in Globals.extraImageLoader
		// makes the app's screens use it.
		Globals.extraImageLoader = new ImageLoader() {
			@Override
			public void displayImage(String uri, ImageView view) {
				shown.add(uri);
				super.displayImage(uri, view);
			}
		};
		try {
			// A new ImageLoader must be initialised before displayImage can be called.
			Globals.extraImageLoader.init(ImageLoaderConfiguration.createDefault(main));
			more(main, 5);
			next(main, CodeAppActivity.class);
			// Waits until the code screen asks for the QR image on the test backend's port.
			waitUntil("QR image", () -> shown.contains("http://127.0.0.1:" + server.port() + "/img/qr.png"));
		} finally {
			Globals.extraImageLoader = app;
		}
	}

	@Test
	public void scanningAQrCodeShowsItsText() throws Exception {
		MainActivity main = launch();
		more(main, 4);
		CaptureActivity capture = next(main, CaptureActivity.class);
		// The capture screen's private camera is read by reflection so a frame can be fed in at
		// its own preview size.
		Camera camera = ReflectionHelpers.getField(capture, "camera");
		Camera.Size size = camera.getParameters().getPreviewSize();
		// A single frame with the code drawn in it must be decoded and open the result screen.
		shadowOf(camera).invokePreviewCallback(nv21("乐购生活 扫码测试", size.width, size.height));
		ScanResultActivity result = next(capture, ScanResultActivity.class);
		assertEquals("乐购生活 扫码测试", text(result.getWindow().getDecorView(), R.id.codeInfoText));
	}

	/** 相机预览帧 (NV21)：Y 平面画二维码，UV 取 128 */
	private static byte[] nv21(String text, int width, int height) throws Exception {
		// The code is drawn as a square the size of the shorter side, centred in the frame.
		int side = Math.min(width, height);
		BitMatrix qr = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side,
				Map.of(EncodeHintType.CHARACTER_SET, "UTF-8"));
		// NV21 is a full-size Y plane followed by interleaved V and U at a quarter of the size
		// each, hence width*height*3/2 bytes; for 640x480 that is 460800.
		byte[] frame = new byte[width * height * 3 / 2];
		// 128 is neutral chroma, so the frame carries no colour; the loop below overwrites every Y
		// byte.
		Arrays.fill(frame, (byte) 128);
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				// Offsets centre the code: for 640x480 the side is 480, so columns 80 to 559 hold
				// it with qx running 0 to 479 there.
				int qx = x - (width - side) / 2, qy = y - (height - side) / 2;
				boolean dark = qx >= 0 && qy >= 0 && qx < side && qy < side && qr.get(qx, qy);
				// Dark modules become Y 0 (black) and everything else 255 (white), including the
				// margins outside the code.
				frame[y * width + x] = (byte) (dark ? 0 : 255);
			}
		}
		return frame;
	}

	@Test
	public void aboutUsShowsTheCompany() {
		JsonObject company = server.data().getAsJsonObject("company");
		String site = company.get("UserCompanyWebSite").getAsString();
		// Replaced with an address that has no scheme, and restored in finally.
		company.addProperty("UserCompanyWebSite", "www.legou.example");
		try {
			MainActivity main = launch();
			more(main, 7);
			AboutUsActivity about = next(main, AboutUsActivity.class);
			waitUntil("company name", () -> screen(about).contains("乐购生活科技有限公司"));
			// 没有协议的网址没有界面能打开
			shadowOf(about.getApplication()).checkActivities(true);
			ListView list = (ListView) about.findViewById(android.R.id.list);
			for (int i = 0; i < list.getChildCount(); i++) {
				// Clicks every laid-out row whose text includes the site address.
				if (texts(list.getChildAt(i)).contains("www.legou.example")) {
					list.getChildAt(i).performClick();
				}
			}
			assertEquals("加载失败", ShadowToast.getTextOfLatestToast());
		} finally {
			company.addProperty("UserCompanyWebSite", site);
		}
	}

	@Test
	public void appRecommendListsTheApps() {
		MainActivity main = launch();
		more(main, 2);
		AppRecommendActivity rec = next(main, AppRecommendActivity.class);
		waitUntil("apps listed", () -> screen(rec).contains("乐购商家版") && screen(rec).contains("乐购配送"));
	}

	/** 更多页的第 row 行 (Globals.moreMenus 的顺序) */
	private static void more(MainActivity main, int row) {
		tab(main, 4);
		ListView list = (ListView) main.findViewById(R.id.moreMenuList);
		// Uses row as both position and id, with no view.
		list.performItemClick(null, row, row);
	}
}
