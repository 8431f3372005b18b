/*
 * Hosts the comment screen: onCreate sets a black title and back button style, registers the back
 * and comment buttons, then shows a CommentFragment that receives this activity's intent extras,
 * so whatever the caller bundled (such as a CommentData) reaches the fragment.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.activity.comment;

import android.graphics.Color;
import android.os.Bundle;

import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.R;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.base.activity.BaseContentActivity;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.base.activity.BaseFragmentActivity;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.fragment.comment.fragment.CommentFragment;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.manager.ActivitySceneManager;

public class CommentActivity extends BaseContentActivity {

	@Override
	public void onClickComment(BaseFragmentActivity fragmentActivity, long actionId) {
		((CommentFragment)getCurrentFragment()).doSend(getAppModelHelper());
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTopBarTitle(R.string.comment_title, Color.BLACK, 20);
		getAppModelTopBar().getBackButton().setBackgroundResource(R.drawable.selector_top_bar_back);
		registerBackButton();
		registerCommentButton();
		switchFragmentToAnimation(CommentFragment.class, getIntent().getExtras(), ActivitySceneManager.PopDirection.RIGHT_TO_LEFT, false);
	}
}
