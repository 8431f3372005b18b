/*
 * Shows a web page whose address arrives in the launching intent's weiXinUrl extra, wrapping it in
 * a WebData with progress display turned on and opening it in a web view fragment with a
 * left-to-right transition.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.activity.detail;

import android.graphics.Color;
import android.os.Bundle;

import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.R;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.base.activity.BaseContentActivity;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.manager.ActivitySceneManager;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.model.WebData;

public class WeiXinDetailActivity extends BaseContentActivity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		registerBackButton();
		// Uses a black title and the selector_top_bar_back drawable, unlike the white-titled
		// detail screens.
		setTopBarTitle(R.string.detail_weixin_title, Color.BLACK, 20);
		getAppModelTopBar().getBackButton().setBackgroundResource(R.drawable.selector_top_bar_back);
		String weiXinUrl = getIntent().getExtras().getString("weiXinUrl");
		WebData data = new WebData();
		data.data = weiXinUrl;
		data.isUseProgress = true;
		switchWebViewFragment(data, ActivitySceneManager.PopDirection.LEFT_TO_RIGHT);
	}
	
}
