// Stand-in for ShareSDK's OnekeyShare, written from the app's calls, not the maker's code.
// show() 打开 Android 自带的分享面板 (ACTION_SEND, text/plain)：标题放 EXTRA_SUBJECT，文字和链接放 EXTRA_TEXT。
// 交给分享面板后回调 onComplete(null, 0, 空表)；面板不告知后续结果。
package cn.sharesdk.onekeyshare;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.HashMap;

import cn.sharesdk.framework.PlatformActionListener;

public class OnekeyShare {

	private String title;
	private String titleUrl;
	private String text;
	private PlatformActionListener callback;

	/**
	 * Empty here, as are setNotification, setComment and setSite, so their values never reach the
	 * share, unlike ShareSDK's OnekeyShare, which uses them.
	 */
	public void disableSSOWhenAuthorize() {
	}

	public void setNotification(int icon, String title) {
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setTitleUrl(String titleUrl) {
		this.titleUrl = titleUrl;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setComment(String comment) {
	}

	public void setSite(String site) {
	}

	public void setCallback(PlatformActionListener callback) {
		this.callback = callback;
	}

	public void show(Context context) {
		String body = text;
		if (titleUrl != null && (body == null || !body.contains(titleUrl))) {
			body = body == null ? titleUrl : body + " " + titleUrl;
		}
		Intent send = new Intent(Intent.ACTION_SEND);
		send.setType("text/plain");
		send.putExtra(Intent.EXTRA_SUBJECT, title);
		send.putExtra(Intent.EXTRA_TEXT, body);
		Intent chooser = Intent.createChooser(send, title);
		if (!(context instanceof Activity)) {
			chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(chooser);
		if (callback != null) {
			callback.onComplete(null, 0, new HashMap<String, Object>());
		}
	}
}
