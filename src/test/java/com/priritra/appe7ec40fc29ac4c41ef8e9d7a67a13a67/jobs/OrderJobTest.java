/*
 * Walks the shopping flows on a tall screen so that list rows are laid out without scrolling:
 * adding goods to the cart, changing quantities and deleting, checking out, buying a single item
 * at once, paying, and managing the order list. Tests reach each screen as a user does, through
 * the bottom bar's "更多" and "商家" entries and list rows, using the helpers more, goods, row and
 * login. The fields num and orders carry the order number and the order list from goPay or
 * checkout into later assertions of the same test; JUnit creates a fresh instance for each test,
 * so both start out null.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.R;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.activity.detail.ShopDetailActivity;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.activity.detail.ShoppingCartActivity;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.activity.main.MainActivity;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.activity.more.login.LoginActivity;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.activity.more.order.*;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.model.Order;
import com.priritra.view.utils.FastDialogBuilder;

/** 购物车、结算、立即购买、支付与我的订单; 屏幕放高, 列表各行一次摆出 */
@Config(qualifiers = "w320dp-h2000dp")
public class OrderJobTest extends AppTestBase {

	/**
	 * Set by goPay; read when the order is deleted from this list.
	 */
	private NewMyOrderActivity orders;
	private String num;

	@Test
	public void cartAddsAgainMinusDeleteAndTotals() {
		MainActivity main = launch();
		more(main, "购物车");
		// Opening the cart while logged out leads to the login page, which login then fills in.
		login(main);
		Activity noodles = goods(main, "老街面馆", "招牌牛肉面");
		click(noodles, R.id.add_shoppingcart_goodsdetail);
		assertEquals("已加入购物车", ShadowToast.getTextOfLatestToast());
		// A second add of the same goods raises its count to 2 instead of adding a row.
		click(noodles, R.id.add_shoppingcart_goodsdetail);
		click(goods(main, "阳光花店", "红玫瑰花束"), R.id.add_shoppingcart_goodsdetail);
		more(main, "购物车");
		ShoppingCartActivity cart = next(main, ShoppingCartActivity.class);
		// 135 is 2 noodles at 18 plus one rose bouquet at 99: 36 + 99.
		assertTrue(screen(cart).containsAll(Arrays.asList("老街面馆", "阳光花店", "合计:￥135.0")));
		View row = itemOf(cart, "招牌牛肉面");
		assertEquals("2", text(row, R.id.tv_counter_shoppingcart_model8));
		row.findViewById(R.id.bt_lessonnum_shoppingcart_model8).performClick();
		// Two presses from 2 still leave 1, because the count stops at 1 and never reaches 0; the
		// total then becomes 18 + 99 = 117, and unticking the roses leaves 18.
		row.findViewById(R.id.bt_lessonnum_shoppingcart_model8).performClick();
		assertEquals("1", text(row, R.id.tv_counter_shoppingcart_model8));
		assertTrue(screen(cart).contains("合计:￥117.0"));
		itemOf(cart, "红玫瑰花束").findViewById(R.id.cb_shoppingcart_model8).performClick();
		assertTrue(screen(cart).contains("合计:￥18.0"));
		// 编辑: 勾选的商品确认后删除, 删空后是空购物车
		cart.getAppModelTopBar().getBuyButton().performClick();
		for (String name : new String[] { "招牌牛肉面", "红玫瑰花束" }) {
			// Each pass ticks one goods, confirms the delete dialog with its positive button and
			// expects that name to be gone; after the second pass the cart is empty.
			itemOf(cart, name).findViewById(R.id.cb_shoppingcart_model8).performClick();
			click(cart, R.id.bt_commit_shopcart);
			AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
			assertEquals("确定删除选中的商品吗？", shadowOf(prompt).getMessage().toString());
			prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			idle();
			assertFalse(screen(cart).contains(name));
		}
		assertTrue(screen(cart).contains("购物车还是空的"));
	}

	@Test
	public void cartTotalsFollowTheTickedGoodsThroughQuantityEditsAndDeletes() {
		MainActivity main = launch();
		ShoppingCartActivity cart = cartOfTwoShops(main);
		itemOf(cart, "红玫瑰花束").findViewById(R.id.cb_shoppingcart_model8).performClick();
		View row = itemOf(cart, "招牌牛肉面");
		// The roses were unticked first, so only noodles count: going from 1 to 2 gives 2 × 18 =
		// 36, shown both as the total and as the goods' own amount.
		row.findViewById(R.id.bt_addnum_shoppingcart_model8).performClick();
		assertTrue(screen(cart).containsAll(Arrays.asList("合计:￥36.0", "￥36.0")));
		// 清空数量框再点加号: 从1起
		EditText count = (EditText) row.findViewById(R.id.tv_counter_shoppingcart_model8);
		count.setText("");
		row.findViewById(R.id.bt_addnum_shoppingcart_model8).performClick();
		assertEquals("1", count.getText().toString());
		assertTrue(screen(cart).contains("合计:￥18.0"));
		// 删掉一家店的商品, 退出编辑: 合计只有剩下的商品
		cart.getAppModelTopBar().getBuyButton().performClick();
		itemOf(cart, "招牌牛肉面").findViewById(R.id.cb_shoppingcart_model8).performClick();
		click(cart, R.id.bt_commit_shopcart);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		// Pressing again leaves edit mode. The rose bouquet, unticked earlier, is counted again,
		// so the total is its 99 alone.
		cart.getAppModelTopBar().getBuyButton().performClick();
		assertFalse(screen(cart).contains("招牌牛肉面"));
		assertTrue(screen(cart).contains("合计:￥99.0"));
	}

	@Test
	public void checkoutMakesTheOrderEmptiesTheCartAndListsIt() {
		MainActivity main = launch();
		ShoppingCartActivity cart = cartOfTwoShops(main);
		click(cart, R.id.bt_commit_shopcart);
		NewOrderActivity order = next(cart, NewOrderActivity.class);
		// 127 is noodles at 18 with free delivery, plus roses at 99, plus 10 for delivery.
		assertTrue(screen(order).containsAll(Arrays.asList("收货人：张三", "店铺：老街面馆", "快递  免邮", "店铺：阳光花店",
				"快递  ￥10.0", "合计￥127.0")));
		// 清空数量重新输入时不出错; 清空后按加减从原来的数量算起
		View noodles = withText(order, "招牌牛肉面");
		// Climbs from the name's text view to the first ancestor that holds a quantity box, which
		// is that goods' row.
		while (noodles.findViewById(R.id.et_number_order_model8) == null) {
			noodles = (View) noodles.getParent();
		}
		EditText count = (EditText) noodles.findViewById(R.id.et_number_order_model8);
		count.setText("");
		noodles.findViewById(R.id.bt_addnum_order_model8).performClick();
		// After emptying the box, plus counts on from the previous quantity 1 and gives 2: 36 + 99
		// + 10 = 145.
		assertTrue(screen(order).contains("合计￥145.0"));
		count.setText("");
		// Retyping 1 brings the total back to 127, so the total also follows typed text.
		count.setText("1");
		assertTrue(screen(order).contains("合计￥127.0"));
		click(order, R.id.bt_order_commit);
		NewPayOrderActivity pay = started(order, NewPayOrderActivity.class);
		// The pay page's intent carries the new order number, which is kept in num for the
		// order-list checks.
		num = pay.getIntent().getStringExtra(NewOrderActivity.ORDERNUM);
		assertEquals("￥127.0", text(pay.getWindow().getDecorView(), R.id.new_commit_money));
		more(main, "购物车");
		assertTrue(screen(next(main, ShoppingCartActivity.class)).contains("购物车还是空的"));
		List<String> shown = screen(myOrders(main, "订单编号：" + num));
		assertTrue(shown.containsAll(Arrays.asList("店铺：老街面馆", "店铺：阳光花店", "等待付款", "实付款：￥127.0")));
		// The new unpaid order must be listed above the seeded paid one.
		assertTrue(shown.indexOf("订单编号：" + num) < shown.indexOf("已支付"));
	}

	@Test
	public void buyNowMakesAnOrderAndThePayScreenReportsAlipaysUnpaidAnswer() {
		MainActivity main = launch();
		OrderActivity order = order(main);
		View shown = order.getWindow().getDecorView();
		// Minus at the starting count changes nothing and plus then shows 2, so the count starts
		// at 1 and cannot go below it; 2 × 99 = 198.
		click(order, R.id.goodsMinus);
		click(order, R.id.goodsPlus);
		assertEquals("2", text(shown, R.id.goodsCount));
		assertEquals("198.0元", text(shown, R.id.goodsTotalPrice));
		// 未登录时先登录, 登录后回到订单
		click(order, R.id.commitBtn);
		// The intent is peeked rather than taken so that the same intent can be passed back as the
		// request when the login result is delivered.
		Intent asked = shadowOf(order).peekNextStartedActivity();
		LoginActivity login = login(order);
		// Hands the login page's result code and data back to the order page by hand; afterwards
		// the order page must show the logged-in phone number.
		shadowOf(order).receiveResult(asked, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
		assertEquals("13800138000", text(shown, R.id.telText));
		PayOrderActivity pay = pay(order);
		assertTrue(screen(pay).containsAll(Arrays.asList("红玫瑰花束", "￥99.0", "2个", "198.00元", "张三 13800138000")));
		pay.findViewById(R.id.zfbCheckBox).performClick();
		click(pay, R.id.payBtn);
		// No payment app answers during the test, so the pay screen is expected to report a
		// cancelled operation.
		waitUntil("Alipay's answer", () -> "操作已经取消".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void aDeliveredUnionPayResultIsShown() {
		NewPayOrderActivity pay = goPay(launch());
		pay.findViewById(R.id.newbankCheckBox).performClick();
		click(pay, R.id.newpayBtn);
		// The payment app is started only after the server's reply, so the test waits for the
		// started intent rather than reading it at once.
		waitUntil("UnionPay started", () -> shadowOf(pay).peekNextStartedActivity() != null);
		Intent unionPay = shadowOf(pay).getNextStartedActivity();
		assertEquals("com.unionpay.uppay.PAY", unionPay.getAction());
		// The transaction number passed to the payment app must begin with the order number.
		assertTrue(unionPay.getStringExtra("tn").startsWith(num));
		String[][] results = { { "success", "支付成功" }, { "fail", "支付失败" }, { "cancel", "您已取消支付" } };
		for (String[] r : results) {
			// Each result is delivered to the same pay page in turn, and the latest alert dialog
			// must show the matching message.
			shadowOf(pay).receiveResult(unionPay, Activity.RESULT_OK, new Intent().putExtra("pay_result", r[0]));
			assertEquals(r[1], shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		}
	}

	@Test
	public void anOrderDeletedFromMyOrdersIsGone() {
		MainActivity main = launch();
		NewPayOrderActivity pay = goPay(main);
		withText(orders, "删除订单").performClick();
		// The wait requires the seeded paid order to still be listed, so the list has reloaded
		// without this order rather than simply being empty.
		waitUntil("order gone", () -> !screen(orders).contains("订单编号：" + num) && screen(orders).contains("已支付"));
		// A freshly opened order list must not show the deleted order either.
		assertFalse(screen(myOrders(main, "已支付")).contains("订单编号：" + num));
		// 已删的订单再去付款: 显示服务器的拒绝
		pay.findViewById(R.id.newzfbCheckBox).performClick();
		click(pay, R.id.newpayBtn);
		waitUntil("refusal", () -> "订单不存在".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void myOrdersCloseTheirProgressDialogWhenTheServerCannotBeReached() {
		MainActivity main = launch();
		more(main, "登录");
		login(main);
		// The shop host is pointed at a loopback port with no listener only after logging in, so
		// the login still succeeds and only the order request fails.
		System.setProperty("app.shop.host", "http://127.0.0.1:1/");
		more(main, "我的订单");
		next(main, NewMyOrderActivity.class);
		waitUntil("failure", () -> "获取订单失败".equals(ShadowToast.getTextOfLatestToast()));
		// The progress dialog must also be dismissed on the failure path.
		assertFalse(FastDialogBuilder.getAppModelProgressDialog().isShowing());
	}

	@Test
	public void theLegacyOrderListShowsTheUsersOrders() {
		MainActivity main = launch();
		more(main, "登录");
		login(main);
		// 应用里没有界面启动它, 像系统一样直接建起来
		MyOrderActivity list = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
		waitUntil("orders", () -> screen(list).containsAll(Arrays.asList("招牌牛肉面", "共2件 合计：￥145.00", "已支付")));
	}

	/** 登录, 立即购买一单, 在我的订单里点它的"去支付" */
	private NewPayOrderActivity goPay(MainActivity main) {
		more(main, "登录");
		login(main);
		// Buy-now creates the order, and its number is read from the Order object passed to the
		// pay page.
		num = ((Order) pay(order(main)).getIntent().getSerializableExtra("order")).orderInfo.getOrder_num();
		orders = myOrders(main, "订单编号：" + num);
		// Payment starts from the list's "去支付" button, so the order list stays open in orders for
		// the later checks.
		withText(orders, "去支付").performClick();
		return next(orders, NewPayOrderActivity.class);
	}

	/** 更多 → 我的订单, 等列表摆出 wanted */
	/** 登录后两家店各加一件商品, 打开购物车 */
	private static ShoppingCartActivity cartOfTwoShops(MainActivity main) {
		more(main, "登录");
		login(main);
		click(goods(main, "老街面馆", "招牌牛肉面"), R.id.add_shoppingcart_goodsdetail);
		click(goods(main, "阳光花店", "红玫瑰花束"), R.id.add_shoppingcart_goodsdetail);
		more(main, "购物车");
		return next(main, ShoppingCartActivity.class);
	}

	private static NewMyOrderActivity myOrders(MainActivity main, String wanted) {
		more(main, "我的订单");
		NewMyOrderActivity list = next(main, NewMyOrderActivity.class);
		waitUntil(wanted, () -> screen(list).contains(wanted));
		return list;
	}

	/** 未登录的"立即购买" 有邮费的商品: 商品详情 → 订单页 */
	private static OrderActivity order(MainActivity main) {
		Activity detail = goods(main, "阳光花店", "红玫瑰花束");
		click(detail, R.id.buy_now_goodsdetail);
		return next(detail, OrderActivity.class);
	}

	private static PayOrderActivity pay(OrderActivity order) {
		click(order, R.id.commitBtn);
		return started(order, PayOrderActivity.class);
	}

	/** 在 from 打开的登录页用种子用户登录 */
	private static LoginActivity login(Activity from) {
		// The login page must already be opening from the given activity; this helper types the
		// seeded account, then waits until the page finishes.
		LoginActivity login = next(from, LoginActivity.class);
		((EditText) login.findViewById(R.id.accountEdit)).setText("test");
		((EditText) login.findViewById(R.id.passwordEdit)).setText("123456");
		click(login, R.id.loginBtn);
		waitUntil("logged in", login::isFinishing);
		return login;
	}

	/** 底部"商家" → 商家 → 商品详情 */
	private static Activity goods(MainActivity main, String shop, String goods) {
		withText(main, "商家").performClick();
		row(main, shop);
		Activity detail = next(main, ShopDetailActivity.class);
		row(detail, goods);
		waitUntil("goods detail", () -> detail.findViewById(R.id.add_shoppingcart_goodsdetail).isShown());
		return detail;
	}

	/** 底部"更多", 再点其中的一行 */
	private static void more(MainActivity main, String name) {
		withText(main, "更多").performClick();
		row(main, name);
	}

	/** 等列表摆出这行文字, 点这一行 */
	private static void row(Activity a, String text) {
		waitUntil(text, () -> withText(a, text) != null);
		View v = withText(a, text);
		// Climbs from the matched text to the view that is a direct child of the AdapterView,
		// since only that child has a list position.
		while (!(v.getParent() instanceof AdapterView)) {
			v = (View) v.getParent();
		}
		AdapterView<?> list = (AdapterView<?>) v.getParent();
		// The position comes from the view itself, so header rows are included just as in a real
		// click.
		int i = list.getPositionForView(v);
		list.performItemClick(v, i, list.getItemIdAtPosition(i));
		idle();
	}

	/** 购物车里这件商品的一行 */
	private static View itemOf(Activity a, String name) {
		View v = withText(a, name);
		// Climbs until the view contains the cart checkbox, which is the whole goods row; if the
		// name is not on screen, withText returns null and this throws NullPointerException.
		while (v.findViewById(R.id.cb_shoppingcart_model8) == null) {
			v = (View) v.getParent();
		}
		return v;
	}

	/** 点这个 id 中有点击响应的那个 (商品详情的按钮在列表里还有一份空的) */
	private static void click(Activity a, int id) {
		// find returns the first match in depth-first order, and the click-listener condition
		// skips the copy that has no listener.
		find(a.getWindow().getDecorView(), v -> v.getId() == id && v.hasOnClickListeners()).performClick();
		idle();
	}

	private static View withText(Activity a, String text) {
		// isShown keeps views on hidden pages from matching the same text.
		return find(a.getWindow().getDecorView(),
				v -> v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().equals(text));
	}

	private static View find(View v, Predicate<View> p) {
		// Depth-first search: the loop runs only while v itself fails the test, so a matching
		// parent is returned before any of its children. Children are tried in order and the first
		// hit wins, and null is returned when nothing matches.
		for (int i = 0; !p.test(v) && v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			View found = find(((ViewGroup) v).getChildAt(i), p);
			if (found != null) {
				return found;
			}
		}
		return p.test(v) ? v : null;
	}
}
