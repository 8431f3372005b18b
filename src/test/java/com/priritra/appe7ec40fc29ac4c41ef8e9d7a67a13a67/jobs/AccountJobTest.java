/*
 * Drives the account screens end to end against the test backend set up by AppTestBase. Each test
 * launches the app, reaches login or account info through the first row of the More tab, types
 * into fields, clicks, and waits on toasts or on screens finishing. Results that Robolectric does
 * not route by itself are handed back with receiveResult, and effects on the server are checked by
 * reading the first user in the server's data. The private helpers at the bottom wrap the sign-in,
 * navigation and field access every test repeats.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.R;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.activity.main.MainActivity;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.activity.more.login.AccountInfoActivity;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.activity.more.login.LoginActivity;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.activity.more.login.ModifyEmailActivity;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.activity.more.login.ModifyPOCActivity;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.activity.more.login.ModifyPasswordActivity;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.activity.more.login.ModifyTelActivity;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.activity.more.login.ModifyTypeActivity;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.activity.more.login.ProtocolActivity;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.activity.more.login.RegisterActivity;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.activity.more.order.ModifyShippingInfoActivity;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.app.Globals;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.fragment.more.fragment.RegisterFragment;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.model.old.AccountInfo;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.net.utils.SimpleJsonHttpResponseHandler;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.utils.ActivityJumper;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.utils.CommonUtils;

public class AccountJobTest extends AppTestBase {

	@Test
	public void loginRefusesEmptyFieldsAndWrongPasswordThenLogsIn() {
		MainActivity main = launch();
		LoginActivity login = open(main, more(main), LoginActivity.class);
		// With both fields empty the account check fails first; the password error appears only
		// once an account is typed.
		click(login, R.id.loginBtn);
		assertEquals("用户名不能为空", edit(login, R.id.accountEdit).getError().toString());
		type(login, R.id.accountEdit, "test");
		click(login, R.id.loginBtn);
		assertEquals("密码不能为空", edit(login, R.id.passwordEdit).getError().toString());
		assertFalse(login.isFinishing());
		type(login, R.id.passwordEdit, "wrong1");
		click(login, R.id.loginBtn);
		// The wrong-password answer comes from the server asynchronously, so the toast is polled
		// for instead of checked right after the click.
		waitUntil("refusal", () -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(CommonUtils.isLogin());
		signIn(main, login, "test", "123456");
		// The account saved locally must carry the shipping name the server holds for this user.
		assertEquals(user().get("user_shippingName").getAsString(), Globals.preferenceUtils.getAppAccount().getUser_shippingName());
		assertTrue(screen(main).contains("test"));
	}

	@Test
	public void registerRefusesAMismatchThenTheNewUserLogsIn() {
		MainActivity main = launch();
		LoginActivity login = open(main, more(main), LoginActivity.class);
		click(login, R.id.registerBtn);
		RegisterActivity register = next(login, RegisterActivity.class);
		// Lets queued main-thread work of the register screen run before its fields are typed.
		idle();
		type(register, R.id.accountEdit, "newbie");
		type(register, R.id.passwordEdit, "secret1");
		type(register, R.id.confirmPwdEdit, "secret2");
		click(register, R.id.commitBtn);
		// The mismatch is caught on the device: the toast is checked right after the click without
		// waiting for a reply.
		assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
		type(register, R.id.confirmPwdEdit, "secret1");
		type(register, R.id.nameEdit, "王五");
		// Taps the first clickable span in the agreement checkbox text, which starts
		// ProtocolActivity; its result is then fed back by hand so the box becomes checked.
		CheckBox box = (CheckBox) register.findViewById(R.id.read_check);
		((Spanned) box.getText()).getSpans(0, box.length(), ClickableSpan.class)[0].onClick(box);
		ProtocolActivity protocol = next(register, ProtocolActivity.class);
		// Passes the protocol screen's own result code back to register, as the system would on
		// return.
		shadowOf(register).receiveResult(protocol.getIntent(), shadowOf(protocol).getResultCode(), null);
		assertTrue(box.isChecked());
		// 已有的用户名: 服务器拒绝, 注册页留着填好的内容
		type(register, R.id.accountEdit, "test");
		click(register, R.id.commitBtn);
		waitUntil("refusal", () -> "用户名“test”已被注册".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(register.isFinishing());
		assertEquals("王五", edit(register, R.id.nameEdit).getText().toString());
		type(register, R.id.accountEdit, "newbie");
		click(register, R.id.commitBtn);
		waitUntil("registered", () -> "注册成功".equals(ShadowToast.getTextOfLatestToast()));
		// A successful registration closes the register screen; the new user then signs in through
		// the login screen still held from earlier.
		assertTrue(register.isFinishing());
		signIn(main, login, "newbie", "secret1");
		// The name entered at registration becomes the account's shipping name.
		assertEquals("王五", Globals.preferenceUtils.getAppAccount().getUser_shippingName());
	}

	@Test
	public void aFragmentsOwnRequestForAResultGetsItsAnswer() {
		MainActivity main = launch();
		LoginActivity login = open(main, more(main), LoginActivity.class);
		click(login, R.id.registerBtn);
		RegisterActivity register = next(login, RegisterActivity.class);
		idle();
		// 注册页的 Fragment 自己请求: 请求码的高16位带着 Fragment 的序号
		register.getCurrentFragment().startActivityForResult(new Intent(register, ProtocolActivity.class),
				RegisterFragment.REQUEST_REGISTER_CODE);
		// The fragment's start is read from its host activity's shadow, since a fragment starts
		// activities through its host.
		Intent asked = shadowOf(register).getNextStartedActivity();
		// The result is delivered to the activity; only routing it on to the fragment's handler
		// makes the checkbox become checked.
		shadowOf(register).receiveResult(asked, ProtocolActivity.RESULT_PROTOCOL_OK, null);
		assertTrue(((CheckBox) register.findViewById(R.id.read_check)).isChecked());
	}

	@Test
	public void aReceiverChangeIsSavedOnTheServerAndShown() {
		MainActivity main = launch();
		AccountInfoActivity info = accountInfo(main);
		// Account info shows the signed-in account name.
		assertEquals("test", text(info.getWindow().getDecorView(), R.id.accountNT));
		click(info, R.id.nameLayout);
		ModifyPOCActivity poc = next(info, ModifyPOCActivity.class);
		type(poc, R.id.editText, "李四");
		click(poc, R.id.btn_right);
		// The change is sent to the server, and the screen closes only after the reply.
		waitUntil("saved", poc::isFinishing);
		assertEquals("李四", user().get("user_shippingName").getAsString());
		// The new value reaches the account screen only through the modify screen's result, handed
		// back here.
		shadowOf(info).receiveResult(poc.getIntent(), shadowOf(poc).getResultCode(), null);
		assertEquals("李四", text(info.getWindow().getDecorView(), R.id.nameNT));
	}

	@Test
	public void aPasswordChangeWithAWrongOldPasswordIsRefused() {
		MainActivity main = launch();
		AccountInfoActivity info = accountInfo(main);
		click(info, R.id.passwordLayout);
		ModifyPasswordActivity pwd = next(info, ModifyPasswordActivity.class);
		type(pwd, R.id.oldPwdEdit, "654321");
		type(pwd, R.id.newPwdEdit, "abcdef");
		type(pwd, R.id.confirmNewPwdEdit, "abcdef");
		click(pwd, R.id.btn_right);
		waitUntil("refusal", () -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
		// A refused change keeps the screen open and leaves the server's stored password at its
		// original value.
		assertFalse(pwd.isFinishing());
		assertEquals("123456", user().get("user_password").getAsString());
	}

	@Test
	public void logoutShowsTheLoginRowAgain() {
		MainActivity main = launch();
		AccountInfoActivity info = accountInfo(main);
		// Logging out finishes account info and clears the login state without any waiting for a
		// reply.
		click(info, R.id.offlineBtn);
		assertTrue(info.isFinishing());
		assertFalse(CommonUtils.isLogin());
		// Hands account info's result back to main before checking that the More list shows the
		// login row again.
		shadowOf(main).receiveResult(info.getIntent(), shadowOf(info).getResultCode(), null);
		idle();
		assertTrue(screen(main).contains("登录"));
		assertFalse(screen(main).contains("test"));
	}

	@Test
	public void aCompanyTelChangeReachesTheServer() {
		MainActivity main = launch();
		signIn(main, open(main, more(main), LoginActivity.class), "test", "123456");
		// 应用里没有界面启动它, 像系统一样直接建起来
		ModifyTelActivity tel = Robolectric.buildActivity(ModifyTelActivity.class).setup().get();
		type(tel, R.id.editText, "010-12345678");
		click(tel, R.id.btn_right);
		waitUntil("server reply", () -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
		// After the server confirms, the screen must open account info; next fails if anything
		// else was started.
		next(tel, AccountInfoActivity.class);
	}

	@Test
	public void aCompanyEmailWithADotAndAHyphenReachesTheServer() {
		MainActivity main = launch();
		signIn(main, open(main, more(main), LoginActivity.class), "test", "123456");
		// 应用里没有界面启动它, 像系统一样直接建起来
		ModifyEmailActivity email = Robolectric.buildActivity(ModifyEmailActivity.class).setup().get();
		// An address with a dot in the local part and a hyphen in the domain must pass the
		// screen's check and be sent.
		type(email, R.id.editText, "zhang.san@le-gou.com.cn");
		click(email, R.id.btn_right);
		waitUntil("server reply", () -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
		next(email, AccountInfoActivity.class);
	}

	@Test
	public void anEmptyCompanyTypeListLeavesNoTypeToCommit() {
		launch();
		// The server's company types are kept and swapped for an empty array, then restored in
		// finally so later tests see the original list.
		JsonArray types = server.data().getAsJsonArray("companyTypes");
		server.data().add("companyTypes", new JsonArray());
		try {
			// 应用里没有界面启动它, 像系统一样直接建起来; 请求结束时回答处理器的 isStart 回到 false
			ActivityController<ModifyTypeActivity> built = Robolectric.buildActivity(ModifyTypeActivity.class);
			ModifyTypeActivity type = built.get();
			// Read from the activity before setup sends the request, so the flag is raised first;
			// otherwise the wait below could pass before any reply arrived.
			SimpleJsonHttpResponseHandler answer = ReflectionHelpers.getField(type, "companyTypesHandler");
			answer.setStart(true);
			built.setup();
			waitUntil("company types answered", () -> !answer.isStart());
			// With no types there is nothing to show or choose, so the label stays empty and the
			// commit button disabled.
			assertEquals("", text(type.getWindow().getDecorView(), R.id.typeText));
			assertFalse(type.findViewById(R.id.btn_right).isEnabled());
		} finally {
			server.data().add("companyTypes", types);
		}
	}

	@Test
	public void theShippingInfoScreenSavesWithoutAPassword() {
		MainActivity main = launch();
		signIn(main, open(main, more(main), LoginActivity.class), "test", "123456");
		// 应用里没有界面启动它, 像它的调用者那样带上账户信息启动
		ActivityJumper.jumpToModifyShippingInfoActivity(main,
				new AccountInfo("1", "张三", "13800138000", "100010", "北京市东城区幸福路1号"), 1);
		// The screen opens filled from the AccountInfo passed in.
		ModifyShippingInfoActivity ship = next(main, ModifyShippingInfoActivity.class);
		assertEquals("张三", edit(ship, R.id.nameEdit).getText().toString());
		type(ship, R.id.nameEdit, "李四");
		type(ship, R.id.mobileEdit, "13900139000");
		type(ship, R.id.addrEdit, "上海市浦东新区花园路2号");
		type(ship, R.id.postCodeEdit, "200120");
		click(ship, R.id.saveBtn);
		// No password is typed, yet the save succeeds and closes the screen.
		waitUntil("saved", ship::isFinishing);
		assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
		String[][] saved = { { "Name", "李四" }, { "Phone", "13900139000" }, { "Address", "上海市浦东新区花园路2号" },
				{ "Code", "200120" } };
		// Each pair is a suffix of a user_shipping field in the server's user record and the value
		// typed for it.
		for (String[] f : saved) {
			assertEquals(f[1], user().get("user_shipping" + f[0]).getAsString());
		}
	}

	private static JsonObject user() {
		// First user record in the server's data, the one the tests sign in as with test and
		// 123456.
		return server.data().getAsJsonArray("users").get(0).getAsJsonObject();
	}

	private static AccountInfoActivity accountInfo(MainActivity main) {
		// Reuses one More list: its first row opens login while logged out and account info after
		// signIn.
		ListView more = more(main);
		signIn(main, open(main, more, LoginActivity.class), "test", "123456");
		return open(main, more, AccountInfoActivity.class);
	}

	private static void signIn(MainActivity main, LoginActivity login, String name, String password) {
		type(login, R.id.accountEdit, name);
		type(login, R.id.passwordEdit, password);
		click(login, R.id.loginBtn);
		// Login finishes only after the server accepts; its result code and intent are then passed
		// to main as the system would.
		waitUntil("login closes", login::isFinishing);
		assertTrue(CommonUtils.isLogin());
		shadowOf(main).receiveResult(login.getIntent(), shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
		idle();
	}

	/** 底部第5个标签 "更多" */
	private static ListView more(MainActivity main) {
		tab(main, 4);
		return (ListView) main.findViewById(R.id.moreMenuList);
	}

	/** 更多列表的第一行: 登录或账户信息 */
	private static <T extends Activity> T open(MainActivity main, ListView more, Class<T> expected) {
		// Clicks position 0 with its child view and item id; which screen opens depends on login
		// state, and next checks it.
		more.performItemClick(more.getChildAt(0), 0, more.getItemIdAtPosition(0));
		T next = next(main, expected);
		idle();
		return next;
	}

	private static EditText edit(Activity a, int id) {
		return (EditText) a.findViewById(id);
	}

	private static void type(Activity a, int id, String text) {
		// setText replaces the field's contents, so typing into a field again overwrites rather
		// than appends.
		edit(a, id).setText(text);
	}

	private static void click(Activity a, int id) {
		// Idles after every click so work posted by the listeners runs; server replies still need
		// waitUntil.
		a.findViewById(id).performClick();
		idle();
	}
}
