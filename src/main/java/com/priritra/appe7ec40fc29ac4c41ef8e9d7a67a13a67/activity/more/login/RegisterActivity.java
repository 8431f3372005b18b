/*
 * Shows the user registration screen with a back button, a white title at size 20 and the
 * alternate top bar styling, then loads RegisterFragment as its content.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.activity.more.login;

import android.graphics.Color;
import android.os.Bundle;

import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.R;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.base.activity.BaseContentActivity;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.fragment.more.fragment.RegisterFragment;

public class RegisterActivity extends BaseContentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		registerBackButton();
		setTopBarVisible(true);
		setTopBarTitle(R.string.user_register, Color.WHITE, 20);
		// The back button and bar backgrounds are replaced after the top bar is made visible.
		getAppModelTopBar().getBackButton().setBackgroundResource(R.drawable.selector_top_bar_back2);
		getAppModelTopBar().setBackgroundResource(R.drawable.top_bar_background_2);
		switchFragment(RegisterFragment.class, false);
	}
}
