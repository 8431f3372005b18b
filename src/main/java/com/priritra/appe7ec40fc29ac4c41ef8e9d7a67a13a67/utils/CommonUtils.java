/*
 * Stateless static helpers for Android modules: string and regex checks, date formatting,
 * reflective lookup of resource ids by name, drawable creation, keyboard hiding, a call
 * confirmation dialog, a share sheet and API-level checks. Every resource-id helper funnels into
 * getResourcesId, which reads a static field of an R inner class and returns -1 when the lookup
 * fails. isLogin reads the login flag from Globals.preferenceUtils.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.R;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.app.AppModelHelper;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.app.Globals;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.manager.ActivitySceneManager;
import com.priritra.view.utils.FastDialogBuilder;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 常用的基础工具类<br>
 * 该类中定义的操作适用于任何android模块
 */
@SuppressLint({ "SimpleDateFormat", "NewApi" })
public class CommonUtils {

	public static final String CLASS_COM_ANDROID_INTERNAL_DIMEN = "com.android.internal.R$dimen";
	public static final String DEFAULT_DATE_FORMAT = "yyyy-MM-dd HH:mm";
	public static final String ID_STATUS_BAR_HEGIHT = "status_bar_height";
	public static final String TAG = "CommonUtils";

	// Prepends prefix only when photo does not already start with it: prefix "img/" with "a.png"
	// gives "img/a.png", while "img/a.png" is returned unchanged.
	public static String addUrlPrefix(String prefix, String photo) {

		return photo.startsWith(prefix) ? photo : prefix + photo;
	}

	public static void callTo(final AppModelHelper helper, final String phoneNum) {

		// Both buttons dismiss the prompt; only the confirm button places the call, through
		// ActivitySceneManager with a "tel:" URI.
		FastDialogBuilder.showPromptDialog(helper.getActivity(), R.string.check_sure_call, R.string.dialog_sure, R.string.dialog_cancle, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				ActivitySceneManager.sceneToAction(helper, Intent.ACTION_CALL, ActivitySceneManager.PopDirection.RIGHT_TO_LEFT, "tel:" + phoneNum);
				FastDialogBuilder.dismissPromptDialog();
			}
		}, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				FastDialogBuilder.dismissPromptDialog();
			}
		});
	}

	/**
	 * 验证邮箱是否输入正确
	 * 
	 * @param mail
	 * @return
	 */
	public static boolean checkMail(String mail) {

		// matches needs the whole string to fit and the last label must be letters, so
		// "a.b@x-y.cn" passes and "a@b" fails.
		return mail.matches("[a-zA-Z0-9_.+-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*\\.[a-zA-Z]+");
	}

	public static boolean containsChinese(String rule) {

		// find succeeds on one character in the CJK range 4E00-9FA5 anywhere in the string.
		return Pattern.compile("[\\u4e00-\\u9fa5]+").matcher(rule).find();
	}

	public static String dateFormat(String format, long time) {
		// Uses a new formatter on each call, with the default locale and time zone; time is in
		// epoch milliseconds.
		SimpleDateFormat formatter = new SimpleDateFormat(format);
		Date date = new Date(time);
		return formatter.format(date);
	}

	/**
	 * 调试输出
	 * 
	 * @param message
	 */
	public static void debugLoggin(String classname, String message) {
		Log.d(classname, classname + "---------------" + message + "()");
	}

	// find matches any substring; the rule is compiled on every call, and a bad rule throws
	// PatternSyntaxException.
	public static boolean findToRegex(String rule, String srcMsg) {

		return Pattern.compile(rule).matcher(srcMsg).find();
	}

	/**
	 * 获取某一资源变量的资源。
	 * 
	 * @param name
	 * @return
	 */
	public static int getAnimResourcesId(String name) {

		return getResourcesId(R.anim.class, name);
	}

	public static int getComponentsResourcesId(String name) {

		return getResourcesId(R.id.class, name);
	}

	public static int getDimensResourcesId(String name) {

		return getResourcesId(R.dimen.class, name);
	}

	public static int getDrawableResourcesId(String name) {

		return getResourcesId(R.drawable.class, name);
	}

	/**
	 * 获取内部类<code>"com.android.internal.R$dimen"</code>的资源
	 * 
	 * @param name
	 * @return
	 * @throws ClassNotFoundException
	 */
	public static int getInternalDimenResourcesId(String name) throws ClassNotFoundException {

		return getResourcesId(Class.forName(CLASS_COM_ANDROID_INTERNAL_DIMEN), name);
	}

	public static int getLayoutResourcesId(String name) {

		return getResourcesId(R.layout.class, name);
	}

	public static int getRandomDrawableId(String itemName, int count) {
		// Math.random is in [0,1), so i runs from 1 to count: count 3 with "bg" picks "bg1" to
		// "bg3", and count 0 gives 1.
		int i = (int) (Math.random() * count + 1);
		Log.i("getRandomDrawableId", itemName + i);
		return getDrawableResourcesId(itemName + i);
	}

	public static int getResourcesId(Class<?> claz, String name) {

		try {

			// get(null) reads a static field; the listed failures are printed and fall through to
			// -1, which callers must treat as not found.
			Object o = claz.getField(name).get(null);
			return Integer.parseInt(o.toString());

		} catch (NumberFormatException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		}
		return -1;
	}

	public static int getStringsResourcesId(String name) {

		return getResourcesId(R.string.class, name);
	}

	public static int getStylesResourcesId(String name) {

		return getResourcesId(R.style.class, name);
	}

	/**
	 * 隐藏键盘
	 * 
	 * @param context
	 * @return
	 */
	public static boolean hideSoftKeyboard(Context context, View view) {

		// The view supplies the window token; the result is whatever hideSoftInputFromWindow
		// reports.
		return ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	/**
	 * 调试输出
	 * 
	 * @param message
	 */
	public static void infoLoggin(String classname, String message) {
		Log.i(classname, classname + "---------------" + message + "()");
	}

	public static boolean isEmpty(Object obj) {

		// Only checks null; overloads are chosen by static type, so a String held in an Object
		// variable comes here rather than to the String version.
		return obj == null;
	}

	/**
	 * 为空判定
	 * <p>
	 * 该方法特指<code>String</code>数据类型。
	 * 
	 * @param str
	 * @return <b>false</b> 不为空,<b>true</b> 为空
	 */
	public static boolean isEmpty(String str) {

		// True for null or length 0; a string of spaces is not empty.
		return TextUtils.isEmpty(str);
	}

	/**
	 * 集合类的请空判断方法
	 * <p>
	 * 该断代码表示，如果该集合为null 或者无内容的情况下，返回<b>true</b>，如果是有集合内容且不为空的情况时，返回<b>false</b>
	 * <p>
	 * 
	 * @param list
	 * @return <b>false</b> 集合不为空,<b>true</b> 集合为空
	 */
	public static boolean isEmpty(Collection<?> list) {
		return list == null || list.size() == 0;
	}

	public static boolean isExistLetter(String str) {

		boolean isExist = false;
		// The scan stops at the first letter; an empty string gives false, and CJK characters
		// count as letters.
		for (char c : str.toCharArray()) {

			if (Character.isLetter(c)) {

				isExist = true;
				break;
			}
		}
		return isExist;
	}

	public static boolean isExistNumber(String str) {

		boolean isExist = false;

		for (char c : str.toCharArray()) {
			if (Character.isDigit(c)) {
				isExist = true;
				break;
			}
		}

		return isExist;
	}

	public static boolean isExistSpecialSymbols(String str) {

		boolean isExist = false;
		for (char c : str.toCharArray()) {

			// Any character that is neither digit nor letter counts, spaces and punctuation
			// included.
			if (!Character.isDigit(c) && !Character.isLetter(c)) {

				isExist = true;
				break;
			}
		}
		return isExist;
	}

	/**
	 * 判断是否为http地址
	 * 
	 * @param url
	 * @return
	 */
	public static boolean isHttpUrl(String url) {
		Pattern pattern = Pattern.compile("(http://|https://).*?");
		Matcher matcher = pattern.matcher(url);
		if (matcher.matches()) {
			return true;
		}

		return false;
	}

	// 判断是否登陆
	public static boolean isLogin() {

		// A login status of exactly 1 means logged in.
		return Globals.preferenceUtils.getLoginStatus() == 1;
	}

	public static List<String> matchesToRegex(String rule, String srcMsg, int groupIndex) {

		// Returns an empty list when nothing matches; a groupIndex above the pattern's group count
		// throws.
		Matcher matcher = Pattern.compile(rule).matcher(srcMsg);
		List<String> list = new ArrayList<String>();
		while (matcher.find()) {

			list.add(matcher.group(groupIndex));
		}

		return list;
	}

	@SuppressWarnings("deprecation")
	public static Drawable obtainDentityDrawable(Context context, int resId, int density) {

		return context.getResources().getDrawableForDensity(resId, density);
	}

	public static Drawable obtainDrawable(Context context, int resId) {

		return context.getResources().getDrawable(resId);
	}

	public static Drawable obtainDrawable(Context context, Bitmap bitmap) {
		return new BitmapDrawable(context.getResources(), bitmap);
	}

	public static Drawable obtainDrawable(Context context, InputStream is) {
		return new BitmapDrawable(context.getResources(), is);
	}

	public static String paramsToString(List<?> params) {

		// Joins each element's toString with "&" and trims the last one: ["a=1","b=2"] gives
		// "a=1&b=2", and an empty list gives "".
		StringBuffer paramsStr = new StringBuffer();
		for (Object object : params) {

			paramsStr.append(object.toString() + "&");
		}
		// 去掉末尾多余的"&"
		if (paramsStr.length() > 0) {
			paramsStr.replace(paramsStr.length() - 1, paramsStr.length(), "");
		}
		return paramsStr.toString();
	}

	/**
	 * 显示底部分享界面
	 * 
	 * @param context
	 * @param url
	 */
	public static void showOneKeyShare(Context context, String url, PlatformActionListener listener) {
		OnekeyShare oks = new OnekeyShare();
		// 关闭sso授权
		oks.disableSSOWhenAuthorize();
		// 分享时Notification的图标和文字
		oks.setNotification(R.drawable.ic_launcher, context.getString(R.string.app_name));
		// title标题
		oks.setTitle(context.getString(R.string.share));
		// titleUrl是标题的网络链接
		oks.setTitleUrl(url);
		// text是分享文本
		oks.setText(url);
		// comment是对这条分享的评论
		oks.setComment(context.getString(R.string.share));
		// site是分享此内容的网站名称
		oks.setSite(context.getString(R.string.app_name));
		// The listener receives the share result callbacks.
		oks.setCallback(listener);
		// 启动分享GUI
		oks.show(context);
	}

	public static boolean supportDefaultVersion() {

		// The check is strictly greater, so this is true from API 16 on.
		return supportVertion(Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1);
	}

	public static void supportToDisplayBackground(ImageView imageView, Drawable d) {
		debugLoggin(TAG, "supportToDisplayBackground");
		if (d != null) {
			// setBackground only exists from API 16, so older versions use setBackgroundDrawable;
			// a null drawable leaves the view untouched.
			if (supportDefaultVersion()) {
				debugLoggin(TAG, "support 15 Apis height");
				imageView.setBackground(d);
			} else {
				debugLoggin(TAG, "support 15 Apis before");
				imageView.setBackgroundDrawable(d);
			}
		}
	}

	/**
	 * 判断目前的手机版本是否高于传入的版本参数
	 * 
	 * @param trageVerison 目标版本
	 * @return <b>true</b>当前手机系统版本高于目标版本，反之，不高于目标版本
	 */
	public static boolean supportVertion(int trageVerison) {

		// Equal versions return false.
		return Build.VERSION.SDK_INT > trageVerison;
	}

}
