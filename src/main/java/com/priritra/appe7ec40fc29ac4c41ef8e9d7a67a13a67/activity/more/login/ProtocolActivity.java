/*
 * Shows protocol content as a web view fragment under a titled top bar with a back button.
 * onCreate takes the WebData stored in the intent extras under "web_data" and hands it to
 * switchWebViewFragment. It then sets RESULT_PROTOCOL_OK as the activity result.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.activity.more.login;

import android.graphics.Color;
import android.os.Bundle;

import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.R;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.base.activity.BaseContentActivity;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.base.activity.BaseFragmentActivity;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.manager.ActivitySceneManager;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.model.WebData;

public class ProtocolActivity extends BaseContentActivity{
	
	public static final int RESULT_PROTOCOL_OK = 1500;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		registerBackButton();
		getAppModelTopBar().getBackButton().setBackgroundResource(R.drawable.selector_top_bar_back);
		setTopBarTitle(R.string.protocol_title, Color.BLACK, 20);
		final WebData webData = (WebData) getIntent().getExtras().getSerializable("web_data");
		switchWebViewFragment(webData, ActivitySceneManager.PopDirection.LEFT_TO_RIGHT);
		// The result is set as soon as the screen is created, and no code here changes it later,
		// so the caller receives 1500 even when the user just backs out.
		setResult(RESULT_PROTOCOL_OK);
	}
	
	@Override
	public void onClickBack(BaseFragmentActivity activity, long actionId) {
		super.onClickBack(activity, actionId);
	}
}
