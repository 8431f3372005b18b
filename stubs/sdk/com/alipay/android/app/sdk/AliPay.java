// Stand-in for the Alipay SDK (com.alipay.android.app.sdk), written from the app's calls, not the maker's code.
// 没有支付服务：pay() 总是回答"用户取消" (resultStatus 6001)。
// 仅供测试：测试自己设置 AliPay.testAnswer (如 "resultStatus={9000};memo={};result={}")，pay() 就回答这段文字；设回 null 恢复。
package com.alipay.android.app.sdk;

import android.app.Activity;
import android.os.Handler;

public class AliPay {

	public static volatile String testAnswer;

	public AliPay(Activity activity, Handler handler) {
	}

	public String pay(String orderInfo) {
		String answer = testAnswer;
		return answer != null ? answer : "resultStatus={6001};memo={操作已经取消};result={}";
	}
}
