/*
 * Hosts the login form: it configures the top bar's back button, title and background, then shows
 * LoginFragment as the screen's content with the base activity's switchFragment.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.activity.more.login;

import android.graphics.Color;
import android.os.Bundle;

import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.R;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.base.activity.BaseContentActivity;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.fragment.more.fragment.LoginFragment;

public class LoginActivity extends BaseContentActivity
{
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		this.registerBackButton();
		this.setTopBarVisible(true);
		this.setTopBarTitle(R.string.login_activity_title, Color.WHITE, 20);
		this.getAppModelTopBar().getBackButton().setBackgroundResource(R.drawable.selector_top_bar_back2);
		this.getAppModelTopBar().setBackgroundResource(R.drawable.top_bar_background_2);
		switchFragment(LoginFragment.class, false);
	}
}
