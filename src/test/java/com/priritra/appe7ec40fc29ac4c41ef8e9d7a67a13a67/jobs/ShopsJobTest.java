/*
 * Checks the shop browsing screens: the category grid and its sub-types, the shop list, a shop's
 * detail page with dialling and its introduction, recovery after the process is reclaimed, and
 * goods detail for shops that can or cannot take payment. shop and goods walk from launch through
 * the shops tab and its lists by row text. Each waits until the next page shows the expected text
 * before returning it. Some tests edit the stub server's JSON first to create edge cases: a
 * category with no sub-types, a shop without images, and a shop whose id changes after it was
 * listed.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.jobs;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.concurrent.ThreadPoolExecutor;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.R;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.activity.detail.GoodsDetailActivity;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.activity.detail.ShopDetailActivity;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.activity.main.MainActivity;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.app.Globals;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.manager.NetworkManager;
import com.priritra.view.utils.FastDialogBuilder;

public class ShopsJobTest extends AppTestBase {

	/** 点击列表中显示 text 的那一行 */
	private static void clickRow(Activity activity, int listId, String text) {
		View found = activity.findViewById(listId);
		// A pull-to-refresh list wraps its ListView, so the inner view is unwrapped; any other id
		// must already be an AdapterView, such as the menu grid.
		AdapterView<?> list = found instanceof PullToRefreshListView
				? ((PullToRefreshListView) found).getRefreshableView() : (AdapterView<?>) found;
		// Only laid-out children are searched, so the row must be on screen; otherwise the error
		// lists the texts that were found.
		for (int i = 0; i < list.getChildCount(); i++) {
			if (texts(list.getChildAt(i)).contains(text)) {
				// The child index counts from the first visible row, so adding the first visible
				// position gives the adapter position.
				int position = list.getFirstVisiblePosition() + i;
				list.performItemClick(list.getChildAt(i), position, list.getItemIdAtPosition(position));
				return;
			}
		}
		throw new AssertionError("no row " + text + " in " + texts(list));
	}

	private static String html(Activity activity, int webViewId) {
		// Works only for pages filled with loadDataWithBaseURL; for a page loaded by URL this
		// record is null and the call throws.
		return shadowOf((WebView) activity.findViewById(webViewId)).getLastLoadDataWithBaseURL().data;
	}

	/** 商家页: 商家 tab → 列表中的商家 */
	private static ShopDetailActivity shop(String name) {
		MainActivity main = launch();
		tab(main, 1);
		waitUntil("all shops", () -> screen(main).containsAll(asList("老街面馆", "川味小厨", "城市书店")));
		clickRow(main, R.id.refreshList, name);
		ShopDetailActivity detail = next(main, ShopDetailActivity.class);
		waitUntil("shop detail", () -> screen(detail).contains(name + "(商家名称)"));
		return detail;
	}

	/** 商家页 → 更多 → 商品列表 → 商品详情 */
	private static GoodsDetailActivity goods(String shop, String goods) {
		ShopDetailActivity detail = shop(shop);
		detail.findViewById(R.id.textMore).performClick();
		waitUntil("goods list", () -> screen(detail).contains("商品列表") && screen(detail).contains(goods));
		clickRow(detail, R.id.refreshList, goods);
		GoodsDetailActivity g = next(detail, GoodsDetailActivity.class);
		waitUntil("goods detail", () -> screen(g).contains(goods));
		return g;
	}

	@Test
	public void categoryThenSubTypeListsTheShopsOfThatSubType() {
		JsonObject pets = new JsonObject();
		pets.addProperty("typeOneID", 9);
		pets.addProperty("typeName", "宠物");
		server.data().getAsJsonArray("typeOnes").add(pets); // 没有二级分类的一级分类
		MainActivity main = launch();
		// Only the edited server data contains 宠物, so seeing it shows that the grid was built from
		// the reply.
		waitUntil("category grid", () -> screen(main).contains("宠物"));

		clickRow(main, R.id.menuGrid, "美食");
		waitUntil("sub-types and shops", () -> screen(main).containsAll(asList("面馆", "川菜", "老街面馆", "川味小厨")));
		clickRow(main, R.id.menuGrid, "川菜");
		waitUntil("shops of 川菜", () -> screen(main).contains("商家列表") && screen(main).contains("川味小厨"));
		// Picking the sub-type narrows the list, so the shop of the other sub-type disappears.
		assertFalse(screen(main).contains("老街面馆"));

		tab(main, 0);
		waitUntil("home grid", () -> screen(main).contains("宠物"));
		clickRow(main, R.id.menuGrid, "宠物");
		// A category with no sub-types shows a placeholder entry, and clicking it only toasts.
		waitUntil("empty sub-type grid", () -> screen(main).contains("暂无"));
		clickRow(main, R.id.menuGrid, "暂无");
		assertEquals("暂无分类", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void reopeningOnASubTypesShopsAfterTheProcessWasReclaimedShowsTheApp() {
		MainActivity main = launch();
		clickRow(main, R.id.menuGrid, "美食");
		waitUntil("sub-types", () -> screen(main).contains("川菜"));
		clickRow(main, R.id.menuGrid, "川菜");
		waitUntil("shops of 川菜", () -> screen(main).contains("商家列表") && screen(main).contains("川味小厨"));
		// 系统回收了进程: 界面的状态留着, 全局数据没了
		Bundle saved = new Bundle();
		// onSaveInstanceState is protected, so reflection calls it to fill the Bundle as the
		// system does before reclaiming the process.
		ReflectionHelpers.callInstanceMethod(main, "onSaveInstanceState", ClassParameter.from(Bundle.class, saved));
		Globals.release();
		// Rebuilt with the same intent and the saved state, the app must come back showing the
		// home list.
		MainActivity again = Robolectric.buildActivity(MainActivity.class, main.getIntent()).setup(saved).get();
		waitUntil("home list", () -> screen(again).contains("本店新春优惠活动开始"));
	}

	@Test
	public void shopDetailShowsTheShopAndItsGoodsAndAsksBeforeDialling() {
		ShopDetailActivity detail = shop("老街面馆");
		assertTrue(screen(detail).containsAll(asList("王师傅", "010-88880001", "北京市东城区老街1号", "堂食外卖均可预约",
				"老街面馆(商家介绍)", "热门商品")));
		ListView list = ((PullToRefreshListView) detail.findViewById(R.id.refreshList)).getRefreshableView();
		// The goods rows lie below the first screen of the detail list. Scrolling one list height
		// lays them out, and scrolling back restores the contact rows needed for the click.
		list.scrollListBy(list.getHeight()); // 往下滑一屏
		waitUntil("its goods", () -> screen(detail).containsAll(asList("招牌牛肉面", "老北京炸酱面", "麻酱凉面")));
		list.scrollListBy(-list.getHeight());
		waitUntil("rows again", () -> screen(detail).contains("010-88880001"));

		clickRow(detail, R.id.shopDetailMenuList, "010-88880001");
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("确定拨打该电话吗？", shadowOf(ask).getMessage().toString());
		// Nothing is started before the user confirms the call.
		assertNull(shadowOf(detail).peekNextStartedActivity());
		ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		Intent call = shadowOf(detail).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:010-88880001", call.getDataString());

		detail.findViewById(R.id.labelLayout).performClick();
		waitUntil("introduction", () -> detail.findViewById(R.id.webView) != null);
		// The introduction is loaded as HTML data, so html returns its exact markup.
		assertEquals("<p>手工拉面，每日现做。</p>", html(detail, R.id.webView));

		server.data().getAsJsonArray("shops").get(1).getAsJsonObject().remove("imgs"); // 没有图片的商家
		ShopDetailActivity noImages = shop("川味小厨");
		// The shop's text fields must still appear when its images are missing.
		assertTrue(screen(noImages).containsAll(asList("李老板", "010-88880002")));
	}

	@Test
	public void aShopGoneBeforeItsDetailLoadsLeavesAnEmptyDetailPage() {
		MainActivity main = launch();
		tab(main, 1);
		waitUntil("all shops", () -> screen(main).contains("城市书店"));
		JsonObject shop = server.data().getAsJsonArray("shops").get(2).getAsJsonObject();
		shop.addProperty("shop_id", 99); // 列表摆出后商家没了: 详情回答状态1
		// The id is restored in finally so the edit does not outlive the test even if an assertion
		// fails.
		try {
			clickRow(main, R.id.refreshList, "城市书店");
			ShopDetailActivity detail = next(main, ShopDetailActivity.class);
			// 回答处理完: 进度框关了, 请求线程也跑完了 (它最后把界面更新交给主线程)
			ThreadPoolExecutor requests = ReflectionHelpers.getField(NetworkManager.newInstance(detail), "mExecutorService");
			waitUntil("the answer", () -> !FastDialogBuilder.getAppModelProgressDialog().isShowing()
					&& requests.getActiveCount() == 0);
			idle();
			assertFalse(detail.isFinishing());
			// The page stays open but without the shop name, because the detail reply carried no
			// shop.
			assertFalse(screen(detail).contains("城市书店(商家名称)"));
		} finally {
			shop.addProperty("shop_id", 3);
		}
	}

	@Test
	public void goodsDetailShowsTheGoodsWithBuyControlsOnlyForAPayableShop() {
		GoodsDetailActivity payable = goods("老街面馆", "招牌牛肉面");
		assertTrue(screen(payable).containsAll(asList("￥22.00", "￥18.00", "老街面馆", "老北京炸酱面", "立即购买", "加入购物车")));
		assertEquals("<p>精选牛腱，慢火炖煮六小时。</p>", html(payable, R.id.goodsDetail));
		assertEquals("<p>营业时间 10:00-21:00</p>", html(payable, R.id.goodsBuyNote));
		// The shop that can take payment shows buy controls, and the test expects the top bar's
		// buy button to be shown for it and hidden for the other shop.
		assertTrue(payable.getAppModelTopBar().getBuyButton().isShown());

		GoodsDetailActivity other = goods("城市书店", "Java编程入门");
		assertTrue(screen(other).containsAll(asList("￥69.00", "￥59.00", "城市书店", "牛皮纸笔记本")));
		assertFalse(screen(other).contains("立即购买") || screen(other).contains("加入购物车"));
		assertFalse(other.getAppModelTopBar().getBuyButton().isShown());
	}
}
