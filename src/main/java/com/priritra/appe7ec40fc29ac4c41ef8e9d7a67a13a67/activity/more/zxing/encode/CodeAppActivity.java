/*
 * Shows the app's code image on a screen with the standard back button and styled top bar. The
 * image address comes from a request sent when the screen is created. A reply with status "0"
 * loads data.AndroidAppAddress into the codeImage view through the shared image loader. Any other
 * status shows the server's message, and a network failure or a parse error shows a fixed toast.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.activity.more.zxing.encode;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;

import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.R;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.app.Globals;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.base.activity.BaseContentActivity;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.net.utils.AppModelHttpClient;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.net.utils.SimpleJsonHttpResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

public class CodeAppActivity extends BaseContentActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentViewToContainer(R.layout.activity_code_app);

		registerBackButton();

		setTopBarTitle(R.string.codeApp, Color.WHITE, 22);

		getAppModelTopBar().setBackgroundResource(R.drawable.top_bar_background_2);

		// The request goes out only after the layout is placed in the container, so codeImage can
		// be found when the reply arrives.
		requestCodeImage();
	}

	public void requestCodeImage() {

		AppModelHttpClient.getAppCodeUrl(new SimpleJsonHttpResponseHandler() {

			@Override
			public void onFailure(Throwable e, String errorResponse) {
				getAppModelHelper().showShortToast(R.string.request_app_code_fail);
			}

			@Override
			public void onSuccess(JSONObject jsonObject) {
				// optString turns a numeric 0 into "0", so both a number and a string status
				// match. A missing status gives an empty string and falls to the else branch.
				if ((jsonObject.optString("status")).equalsIgnoreCase("0")) {
					try {
						ImageView codeImage = (ImageView) getExtraView().findViewById(
								R.id.codeImage);
						// getJSONObject and getString throw if "data" or "AndroidAppAddress" is
						// missing, which ends in the parse-failure toast.
						String androidAppAddress = jsonObject.getJSONObject("data").getString(
								"AndroidAppAddress");
						Globals.extraImageLoader.displayImage(androidAppAddress, codeImage);
					} catch (JSONException e) {
						getAppModelHelper().showShortToast(R.string.parse_data_fail);
					}
				} else {
					// A missing message gives an empty string, so the toast is blank.
					getAppModelHelper().showShortToast(jsonObject.optString("message"));
				}
			}

		});
	}

}
