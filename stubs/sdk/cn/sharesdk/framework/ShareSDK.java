// Stand-in for ShareSDK (cn.sharesdk), written from the app's calls, not the maker's code.
// 分享走 Android 自带的分享面板 (见 OnekeyShare)，这里无需初始化。
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {

	public static void initSDK(Context context) {
	}

	public static void stopSDK(Context context) {
	}
}
