/*
 * Builds the app recommendation screen, which only styles the top bar and shows
 * AppRecommendFragment. The back button is registered and the title is set in white, then the top
 * bar gets its background. The fragment switch runs last and slides in right to left.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.activity.more.recommend;

import android.graphics.Color;
import android.os.Bundle;

import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.R;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.base.activity.BaseContentActivity;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.fragment.recommend.fragment.AppRecommendFragment;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.manager.ActivitySceneManager;

/**
 * 推荐APP
 */
public class AppRecommendActivity extends BaseContentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        registerBackButton();

        // The number 22 is the title size. The search and code screens in this package pass the
        // same value.
        setTopBarTitle(R.string.appRecommend,
                Color.WHITE,
                22);

        getAppModelTopBar().setBackgroundResource(R.drawable.top_bar_background_2);

        switchFragmentToAnimation(AppRecommendFragment.class,
                ActivitySceneManager.PopDirection.RIGHT_TO_LEFT, false);

    }

}
