/*
 * Shows the "more" menu list as a MoreMenuBar and routes each tap to an activity chosen by the
 * menu's params id. Entry 0 is the login entry: before the bar is built its label is set to the
 * stored user name when logged in, or to the login title otherwise. Login, orders and shopping
 * cart send users who are not logged in to LoginActivity for a result, while the remaining entries
 * open their screens directly. onActivityResult then updates the login label when a login or
 * logout result comes back.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.fragment.more.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.R;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.activity.detail.ShoppingCartActivity;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.activity.more.about.AboutUsActivity;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.activity.more.login.AccountInfoActivity;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.activity.more.login.LoginActivity;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.activity.more.nearbysearch.NearSearchActivity;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.activity.more.order.NewMyOrderActivity;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.activity.more.recommend.AppRecommendActivity;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.activity.more.zxing.encode.CodeAppActivity;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.app.Globals;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.base.fragment.BaseFragment;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.manager.ActivitySceneManager;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.utils.CommonUtils;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.utils.zxing.CaptureActivity;
import com.priritra.view.menu.base.BaseMenuBar;
import com.priritra.view.menu.more.MoreMenu;
import com.priritra.view.menu.more.MoreMenuBar;
import com.priritra.view.menu.more.MoreMenuFactory;

import java.util.List;

public class MoreListFragment extends BaseFragment<List<MoreMenu>> {

	public static final String TAG = "MoreListFragment";

	/**
	 * Request code used for every for-result launch from this menu.
	 */
	public static final int REQUEST_CODE = 1300;
	/**
	 * Result code that LoginFragment sets on a successful login; onActivityResult matches on it.
	 */
	public static final int RESULT_LOGIN_OK = 1200;
	private MoreMenuBar mMoreMenuBar;
	private List<MoreMenu> moreMenus;

	public MoreListFragment() {
		super(R.layout.model8_fragment_more);
	}

	@Override
	public List<MoreMenu> onLoadData() {
		return Globals.moreMenus;
	}

	@Override
	public void onLoadFragmentChildren(View rootView, LayoutInflater inflater, final List<MoreMenu> data) {
		moreMenus = data;
		mMoreMenuBar = (MoreMenuBar) rootView.findViewById(R.id.moreMenuBar);
		// Assumes the list is non-empty and that element 0 is the login entry; its label is set
		// before addMoreMenus so the bar is built with the correct name.
		if (CommonUtils.isLogin()) {
			moreMenus.get(0).getParams().setName(Globals.preferenceUtils.getUserName());
		} else {
			moreMenus.get(0).getParams().setName(getString(R.string.login_activity_title));
		}
		mMoreMenuBar.addMoreMenus(data);
		mMoreMenuBar.setOnTypeBarListener(new BaseMenuBar.OnTypeBarListener() {

			@Override
			public void onChildrenItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Routing uses the id of the tapped entry rather than its position, so each case
				// opens the same screen wherever that entry sits in the list.
				switch (data.get(position).getParams().getId()) {
				case MoreMenuFactory.MORE_LOGIN_ID:
					// A logged-in user opens AccountInfoActivity and anyone else opens
					// LoginActivity, both for a result under REQUEST_CODE so the label can change
					// on return.
					if (CommonUtils.isLogin()) {
						ActivitySceneManager.sceneToForResult(getActivityContext().getAppModelHelper(), AccountInfoActivity.class, ActivitySceneManager.PopDirection.RIGHT_TO_LEFT,
								null, null, false, REQUEST_CODE);
					} else {
						ActivitySceneManager.sceneToForResult(getActivityContext().getAppModelHelper(), LoginActivity.class, ActivitySceneManager.PopDirection.RIGHT_TO_LEFT, null,
								null, false, REQUEST_CODE);
					}
					break;
				// Orders open only for a logged-in user; otherwise login is requested first.
				case MoreMenuFactory.MORE_ORDER_ID:
					if (CommonUtils.isLogin()) {
						ActivitySceneManager.sceneTo(getActivityContext().getAppModelHelper(), NewMyOrderActivity.class, ActivitySceneManager.PopDirection.RIGHT_TO_LEFT, false);
					} else {
						ActivitySceneManager.sceneToForResult(getActivityContext().getAppModelHelper(), LoginActivity.class, ActivitySceneManager.PopDirection.RIGHT_TO_LEFT, null, null,
								false, REQUEST_CODE);
					}
					break;
				case MoreMenuFactory.MORE_RECOMMEND_ID:
					ActivitySceneManager
							.sceneTo(getActivityContext().getAppModelHelper(), AppRecommendActivity.class, ActivitySceneManager.PopDirection.RIGHT_TO_LEFT, false);
					break;
				case MoreMenuFactory.MORE_NEARBY_SEARCH_ID:
					ActivitySceneManager
							.sceneTo(getActivityContext().getAppModelHelper(), NearSearchActivity.class, ActivitySceneManager.PopDirection.RIGHT_TO_LEFT, false);
					break;
				case MoreMenuFactory.MORE_CODE_SCAN_ID:
					ActivitySceneManager.sceneTo(getActivityContext().getAppModelHelper(), CaptureActivity.class, ActivitySceneManager.PopDirection.RIGHT_TO_LEFT, false);
					break;
				case MoreMenuFactory.MORE_CODE_APP_ID:
					ActivitySceneManager.sceneTo(getActivityContext().getAppModelHelper(), CodeAppActivity.class, ActivitySceneManager.PopDirection.RIGHT_TO_LEFT, false);
					break;
				case MoreMenuFactory.MORE_ABOUT_US_ID:
					ActivitySceneManager.sceneTo(getActivityContext().getAppModelHelper(), AboutUsActivity.class, ActivitySceneManager.PopDirection.RIGHT_TO_LEFT, false);
					break;
				// The shopping cart follows the same login check as orders.
				case MoreMenuFactory.SHOP_CART_ID:
					if (CommonUtils.isLogin()) {
						ActivitySceneManager.sceneTo(getActivityContext().getAppModelHelper(), ShoppingCartActivity.class, ActivitySceneManager.PopDirection.RIGHT_TO_LEFT, false);
					} else {
						ActivitySceneManager.sceneToForResult(getActivityContext().getAppModelHelper(), LoginActivity.class, ActivitySceneManager.PopDirection.RIGHT_TO_LEFT, null,
								null, false, REQUEST_CODE);
					}
					break;
				default:
					break;
				}

			}
		});
	}

	/**
	 * Only delegates to the superclass.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The request code is not checked; only the result code matters. RESULT_LOGIN_OK puts the
		// returned "user_name" into the view tagged more_menu_login_tag, BACK_LOGIN_RESULT
		// restores the login title, and any other result leaves the label unchanged.
		if (resultCode == RESULT_LOGIN_OK) {
			((TextView) mMoreMenuBar.findViewWithTag(R.string.more_menu_login_tag)).setText(data.getStringExtra("user_name"));
		} else if (resultCode == AccountInfoActivity.BACK_LOGIN_RESULT) {
			((TextView) mMoreMenuBar.findViewWithTag(R.string.more_menu_login_tag)).setText(getString(R.string.login_activity_title));
		}
	}
}
