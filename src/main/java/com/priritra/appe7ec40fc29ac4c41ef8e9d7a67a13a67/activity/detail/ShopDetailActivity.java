/*
 * Opens a shop detail screen: after giving the top bar a white title and alternate back-button
 * drawable, it shows ShopDetailFragment with a right-to-left transition, passing it the shop id
 * from the launching intent.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.activity.detail;

import android.graphics.Color;
import android.os.Bundle;

import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.R;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.base.activity.BaseContentActivity;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.fragment.shops.fragment.ShopDetailFragment;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.manager.ActivitySceneManager;

public class ShopDetailActivity extends BaseContentActivity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		registerBackButton();
		getAppModelTopBar().setBackgroundResource(R.drawable.top_bar_background_2);
		setTopBarTitle(R.string.detail_shop_title, Color.WHITE, 20);
		getAppModelTopBar().getBackButton().setBackgroundResource(R.drawable.selector_top_bar_back2);
		// The id is read from the search_result extra and re-keyed as shopID; there is no fallback
		// key, so a missing extra gives 0.
		switchFragmentToAnimation(ShopDetailFragment.class, getAppModelHelper().obtainIntBundle("shopID", getIntent().getExtras().getInt("search_result")), ActivitySceneManager.PopDirection.RIGHT_TO_LEFT, false);
	}
}
