/*
 * Shows a video page in a web view: onCreate URL-decodes the "video_androidUrl" extra, asks the
 * web view fragment to show a progress indicator, and switches to it, while the back button
 * finishes the activity with a left-to-right transition.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.activity.detail;

import android.graphics.Color;
import android.os.Bundle;

import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.R;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.base.activity.BaseContentActivity;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.base.activity.BaseFragmentActivity;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.manager.ActivitySceneManager;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.model.WebData;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class VideoDetailActivity extends BaseContentActivity{
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		registerBackButton();
		setTopBarTitle(R.string.detail_vedio_title, Color.BLACK, 20);
		getAppModelTopBar().getBackButton().setBackgroundResource(R.drawable.selector_top_bar_back);
		String android_url = getIntent().getExtras().getString("video_androidUrl");
		WebData data = new WebData();
		try {
			// Every Java platform supports UTF-8, so the catch is not expected to run; if it did,
			// data.data would stay unset.
			data.data = URLDecoder.decode(android_url, "utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		data.isUseProgress = true;
		switchWebViewFragment(data, ActivitySceneManager.PopDirection.LEFT_TO_RIGHT);
	}
	
	@Override
	public void onClickBack(BaseFragmentActivity fragmentActivity, long actionId) {
		// Replaces the inherited back handling, finishing this activity with a left-to-right
		// direction.
		ActivitySceneManager.sceneToFinish(getAppModelHelper(), ActivitySceneManager.PopDirection.LEFT_TO_RIGHT);
	}
}
