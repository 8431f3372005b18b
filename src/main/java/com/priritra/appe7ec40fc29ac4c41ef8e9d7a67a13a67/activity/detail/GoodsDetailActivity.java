/*
 * Opens a goods detail screen: it styles the top bar with a white title and alternate back-button
 * drawable, picks a goods id from the launching intent's extras, and hands it to
 * GoodsDetailFragment with a right-to-left transition.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.activity.detail;

import android.graphics.Color;
import android.os.Bundle;

import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.R;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.base.activity.BaseContentActivity;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.fragment.goods.fragment.GoodsDetailFragment;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.manager.ActivitySceneManager;

public class GoodsDetailActivity extends BaseContentActivity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		registerBackButton();
		getAppModelTopBar().setBackgroundResource(R.drawable.top_bar_background_2);
		setTopBarTitle(R.string.detail_goods_title, Color.WHITE, 20);
		getAppModelTopBar().getBackButton().setBackgroundResource(R.drawable.selector_top_bar_back2);
		Bundle bundle = getIntent().getExtras();
		// Bundle.getInt returns 0 when the key is missing, so 0 here means no search result id was
		// passed.
		int searchResult = bundle.getInt("search_result");
		
		// fall back to the plain goods id when not opened from a search result
		if (searchResult == 0) {
			searchResult = bundle.getInt("goods_id");
		}
		// Whichever extra supplied the id, the fragment receives it under the key goods_id.
		switchFragmentToAnimation(GoodsDetailFragment.class, getAppModelHelper().obtainIntBundle("goods_id", searchResult), ActivitySceneManager.PopDirection.RIGHT_TO_LEFT, false);
	}
}
