/*
 * Exercises app start-up and the main frame. It covers the home screen built from the server's
 * reply, start-up when the server is unreachable, answers with an error page, or has stopped after
 * one good start, the stored user id, the five bottom tabs, the update download, the back-key exit
 * prompt, an ad whose link no app can open, and the landscape layout. Most tests call launch()
 * from the test base. The start-failure tests either build LoadingActivity themselves or edit the
 * stub data first. prompt finds a shown alert dialog by its message so a test can press its
 * buttons.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.service.UpdateService;

import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.R;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.activity.main.LoadingActivity;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.activity.main.MainActivity;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.app.Globals;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.fragment.main.fragment.MainFragment;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.fragment.more.fragment.MoreListFragment;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.fragment.nearby.NearbyFragment;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.fragment.shops.fragment.ShopsListFragment;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.fragment.video.fragment.VideoListFragment;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.utils.PreferenceUtils;

public class StartJobTest extends AppTestBase {

	@Test
	public void startShowsTheServersHomeScreen() {
		MainActivity main = launch();
		waitUntil("first news", () -> screen(main).contains("本店新春优惠活动开始"));
		List<String> shown = screen(main);
		System.out.println("main screen: " + shown);
		assertEquals("乐购生活", text(main.getAppModelTopBar(), R.id.middleTitle));
		assertTrue(shown.containsAll(Arrays.asList("首页", "商家", "附近", "视频", "更多")));
		assertTrue(shown.containsAll(Arrays.asList("资讯", "微博", "微信")));
		assertTrue(shown.containsAll(Arrays.asList("美食", "购物", "休闲娱乐", "生活服务")));
	}

	@Test
	public void startWithTheServerDownStillOpensWithBuiltInNames() {
		// Points the api host at a loopback port where nothing listens, so the start-up requests
		// fail.
		System.setProperty("app.api.host", "http://127.0.0.1:1/");
		LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
		MainActivity main = started(loading, MainActivity.class);
		// With no reply and nothing cached, the start must toast the cache-missing message.
		assertTrue(ShadowToast.showedToast(main.getString(R.string.cache_not_exist)));
		assertTrue(screen(main).containsAll(Arrays.asList("首页", "资信", "微博", "微信")));
		// Advances the main looper by five seconds so any delayed start steps run, after which
		// nothing further may have been started.
		shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
		assertNull("MainActivity opens once", shadowOf(loading).getNextStartedActivity());
	}

	@Test
	public void startWithAnErrorPageForAReplyStillOpensWithBuiltInNames() {
		// Removed in finally so the edited data does not outlive the test even if the assertion
		// fails.
		server.data().addProperty("errorPage", "<html><body>502 Bad Gateway</body></html>");
		try {
			assertTrue(screen(launch()).containsAll(Arrays.asList("首页", "资信", "微博", "微信")));
		} finally {
			server.data().remove("errorPage");
		}
	}

	@Test
	public void aStoredAppUserIdIsTheOneTheAppUses() {
		PreferenceUtils.newInstance(RuntimeEnvironment.getApplication()).putAppUserId("2000");
		Globals.release(); // 退出后再启动: 全局数据重新初始化
		launch();
		assertEquals("2000", Globals.appUserId);
	}

	@Test
	public void aStartOfflineReplaysTheLastHomeReply() throws Exception {
		// The first launch fetches the home reply; the second runs with the server stopped and
		// must show that reply again.
		launch();
		int port = server.port();
		server.stop();
		try {
			assertTrue(screen(launch()).containsAll(Arrays.asList("资讯", "美食", "生活服务")));
		} finally {
			// Restarts on the same port so the address the app uses stays valid.
			server = stubserver.BackendServer.start(port);
		}
	}

	@Test
	public void eachTabShowsItsFragmentAndTitle() {
		MainActivity main = launch();
		Class<?>[] fragments = { ShopsListFragment.class, NearbyFragment.class, VideoListFragment.class,
				MoreListFragment.class, MainFragment.class };
		String[] titles = { "商家列表", "附近", "视频", "更多", "乐购生活" };
		for (int i = 0; i < fragments.length; i++) {
			// (i + 1) % 5 visits tabs 1, 2, 3 and 4, then tab 0, so the home tab is checked last,
			// after it has been left.
			tab(main, (i + 1) % 5);
			assertEquals(fragments[i], main.getCurrentFragment().getClass());
			assertEquals(titles[i], text(main.getAppModelTopBar(), R.id.middleTitle));
		}
	}

	@Test
	public void anOfferedUpdateDownloadsAndAsksToInstall() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // 有共享存储的手机
		server.data().getAsJsonObject("index").getAsJsonObject("appUpdateInfo").addProperty("andUpVer", "2.0");
		MainActivity main = launch();
		// Confirming the prompt must start UpdateService; the service is then built and started by
		// hand from that intent.
		prompt(main.getString(R.string.check_sure_update)).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		Intent service = shadowOf(main).getNextStartedService();
		assertEquals(UpdateService.class.getName(), service.getComponent().getClassName());
		Robolectric.buildService(UpdateService.class, service).create().startCommand(0, 1);
		// The installer is started from the application context, so that context's shadow is
		// polled.
		waitUntil("installer", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
		Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertTrue(new java.io.File(install.getData().getPath()).length() > 0);
		// The downloaded package must sit directly in the app's files folder.
		assertEquals("saved in the app's own folder", main.getFilesDir(), new java.io.File(install.getData().getPath()).getParentFile());
	}

	@Test
	public void backAsksThenClosesEveryActivity() {
		MainActivity main = launch();
		// Back is sent straight to onKeyDown, so the exit prompt must show before anything
		// finishes.
		main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog ask = prompt(main.getString(R.string.check_sure_exit));
		ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(main.isFinishing());
	}

	@Test
	public void anAdLinkNoAppCanOpenLeavesTheHomeScreenUp() {
		server.data().getAsJsonObject("index").getAsJsonArray("NewsAdList").get(0).getAsJsonObject()
				.addProperty("link", "www.example.com");
		MainActivity main = launch();
		waitUntil("ads", () -> main.findViewById(R.id.adNavigation) != null);
		// With activity checks on, starting an intent that no activity can handle throws, as on a
		// device; the home screen must stay up.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		((ViewGroup) main.findViewById(R.id.adNavigation)).getChildAt(0).performClick();
		idle();
		assertFalse(main.isFinishing());
	}

	@Test
	public void aTurnedScreenSizesTheContentToTheTurnedScreen() {
		launch();
		// "+land" adds the landscape qualifier to the current ones, so the next launch builds the
		// activity in the turned configuration.
		RuntimeEnvironment.setQualifiers("+land");
		MainActivity turned = launch();
		// 内容区和上下两栏一起放得进横过来的屏幕
		int used = turned.getContentContainer().getLayoutParams().height + turned.getAppModelTopBar().getMeasuredHeight()
				+ turned.getAppModelBottomBar().getMeasuredHeight();
		assertTrue(used <= turned.getResources().getDisplayMetrics().heightPixels);
	}

	/** 显示着的提示框 */
	private static AlertDialog prompt(String message) {
		// Returns the first shown AlertDialog that is still showing and whose message matches;
		// String.valueOf turns a null message into "null", so a null message never matches a real
		// text.
		for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
			if (dialog instanceof AlertDialog && dialog.isShowing()
					&& message.equals(String.valueOf(shadowOf((AlertDialog) dialog).getMessage()))) {
				return (AlertDialog) dialog;
			}
		}
		throw new AssertionError("no prompt: " + message);
	}
}
