/*
 * Shared base for the job tests. The test backend runs once per class, each test points both host
 * properties at it and starts logged out, and globals are released after each test. Helpers act as
 * both user and system: launch goes from the loading screen to main, next builds whatever activity
 * was last started, and waitUntil pumps the main looper until a condition holds.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.jobs;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.R;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.activity.main.LoadingActivity;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.activity.main.MainActivity;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.app.Globals;

import stubserver.BackendServer;

/** 任务测试的公共部分: 启动后端替身, 从启动页进入应用, 等待后台线程与主线程 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

	protected static BackendServer server;

	@BeforeClass
	public static void startServer() throws Exception {
		// Started with port 0; the port actually in use is read back through server.port() below.
		server = BackendServer.start(0);
	}

	/** 两个后端地址都指向本机的替身 */
	@Before
	public void pointAppAtServer() {
		String base = "http://127.0.0.1:" + server.port() + "/";
		// Set before each test launches the app, so that test's requests go to the test backend.
		System.setProperty("app.api.host", base);
		System.setProperty("app.shop.host", base);
	}

	/** 同一进程里的偏好设置单例跨测试留存: 每个测试从未登录开始 */
	@Before
	public void loggedOut() {
		if (Globals.preferenceUtils != null) {
			// On the first test in a process the singleton may not exist yet, and there is nothing
			// to clear.
			Globals.preferenceUtils.getSharePreferences().edit().clear().commit();
		}
	}

	/** 应用自己的退出路径释放全局数据, 下一个测试重新初始化 */
	@After
	public void releaseGlobals() {
		Globals.release();
	}

	@AfterClass
	public static void stopServer() {
		server.stop();
	}

	/** 运行主线程的消息 (含延时消息), 直到条件成立 */
	protected static void waitUntil(String what, BooleanSupplier condition) {
		// Gives up after 20 seconds of real time. Each round advances the main looper's clock by
		// 100 ms, running delayed messages too, then sleeps 20 ms so background threads can
		// deliver replies.
		long end = System.currentTimeMillis() + 20000;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			if (condition.getAsBoolean()) {
				return;
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
		fail("timed out waiting for " + what);
	}

	/** 下一个被启动的界面, 像系统一样把它建起来 */
	@SuppressWarnings("unchecked")
	protected static <T extends Activity> T next(Activity from, Class<T> expected) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertNotNull("no activity started from " + from, intent);
		// Fails with both class names when a different screen was started, instead of a cast error
		// later.
		if (!intent.getComponent().getClassName().equals(expected.getName())) {
			fail("started " + intent.getComponent().getClassName() + ", not " + expected.getName());
		}
		// Built through setup with the started intent, so its extras reach the new screen.
		return (T) Robolectric.buildActivity(expected, intent).setup().get();
	}

	/** 等服务器回答后 from 打开的界面 */
	protected static <T extends Activity> T started(Activity from, Class<T> expected) {
		// peek leaves the intent queued for next to consume.
		waitUntil(expected.getSimpleName(), () -> shadowOf(from).peekNextStartedActivity() != null);
		return next(from, expected);
	}

	/** 从启动页进入主界面 */
	protected static MainActivity launch() {
		LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
		MainActivity main = started(loading, MainActivity.class);
		idle();
		return main;
	}

	/** 点底部第 index 个栏目 */
	protected static void tab(MainActivity main, int index) {
		((RadioGroup) main.findViewById(R.id.bottomMenuGroup)).getChildAt(index).performClick();
		idle();
	}

	protected static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** 界面上 (含列表已摆出的行) 所有文字 */
	protected static java.util.List<String> texts(View root) {
		java.util.List<String> all = new java.util.ArrayList<String>();
		// Only shown TextViews count, and lists contribute just the rows they have laid out, since
		// child views are walked rather than adapter items.
		if (root instanceof TextView && root.isShown()) {
			all.add(((TextView) root).getText().toString());
		} else if (root instanceof android.view.ViewGroup) {
			android.view.ViewGroup group = (android.view.ViewGroup) root;
			for (int i = 0; i < group.getChildCount(); i++) {
				all.addAll(texts(group.getChildAt(i)));
			}
		}
		return all;
	}

	protected static java.util.List<String> screen(Activity activity) {
		return texts(activity.getWindow().getDecorView());
	}

	protected static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}
}
