package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.R;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.activity.main.MainActivity;

public class StartJobTest extends AppTestBase {

	@Test
	public void startShowsTheServersHomeScreen() {
		MainActivity main = launch();
		waitUntil("first news", () -> screen(main).contains("本店新春优惠活动开始"));
		List<String> shown = screen(main);
		assertEquals("乐购生活", text(main.getAppModelTopBar(), R.id.middleTitle));
		assertTrue(shown.containsAll(Arrays.asList("首页", "商家", "附近", "视频", "更多")));
		assertTrue(shown.containsAll(Arrays.asList("资讯", "微博", "微信")));
		assertTrue(shown.containsAll(Arrays.asList("美食", "购物", "休闲娱乐", "生活服务")));
	}
}
