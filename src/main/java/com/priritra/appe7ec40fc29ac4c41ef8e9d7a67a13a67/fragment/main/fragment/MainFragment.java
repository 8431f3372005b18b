/*
 * Builds the home screen as a pull-to-refresh list of news items topped by header views: an ad
 * pager, a row of three buttons opening the news, weibo and weixin lists, and a grid of index
 * menus. On first load it shows a progress dialog, requests page 1 of the news list and builds the
 * headers from data already held in Globals. A pull down sends two requests: one re-fetches the
 * app index through jsonHandler, which rewrites Globals.appIndexModel and Globals.indexMenus and
 * then rebuilds the grid header, and one reloads page 1 of news. A pull up requests the given
 * page, and news replies are parsed into News lists in onRequestSuccess.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.fragment.main.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.R;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.activity.detail.NewsDetailActivity;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.app.Globals;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.base.fragment.BaseRefreshListFragment;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.fragment.news.adapter.NewsListAdapter;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.fragment.news.fragment.NewsListFragment;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.fragment.type.fragment.TypeTwoFragment;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.fragment.weibo.fragment.WeiboListFragment;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.fragment.weixin.fragment.WeixinListFragment;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.manager.ActivitySceneManager;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.manager.DeviceDimensManager;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.model.AppIndexModel;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.model.BasicsModel;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.model.IndexMenu;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.model.News;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.net.base.HttpExecutor;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.net.interfaces.HttpJsonHandler;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.net.utils.AMRequester;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.utils.CommonUtils;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.utils.ReflecterUtils;
import com.priritra.view.menu.base.BaseMenuBar;
import com.priritra.view.menu.gridbar.GridMenuBar;
import com.priritra.view.utils.FastDialogBuilder;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The AppIndexModel type argument is the entry type that onLoadData returns and
 * onLoadRefreshListFragment receives.
 */
public class MainFragment extends BaseRefreshListFragment<AppIndexModel> implements View.OnClickListener {

	public static final String TAG = "MainFragment";

	private GridMenuBar<IndexMenu> mGridMenuBar;

	/**
	 * Shared with the NewsListAdapter built in createAdapter; onItemClick reads the tapped item
	 * from this same list.
	 */
	private List<News> newsList = new ArrayList<News>();
	private NewsListAdapter mNewsListAdapter;
	/**
	 * Assigned in onLoadRefreshListFragment before initTopButton and initGridMenuBar run, because
	 * both add header views to it and would fail on null if called earlier.
	 */
	private ListView mRefreshableListView;

	@Override
	public ListAdapter createAdapter() {
		this.mNewsListAdapter = new NewsListAdapter(getActivity(), newsList, R.layout.model8_list_item_layout);
		return this.mNewsListAdapter;
	}

	/**
	 * Removes any earlier grid header first, so a rebuild after a pull-down refresh replaces the
	 * grid instead of stacking a second copy.
	 */
	public void initGridMenuBar(final List<IndexMenu> indexMenuList) {
		if (mGridMenuBar != null) {
			mRefreshableListView.removeHeaderView(mGridMenuBar);
		}
		// Inflated with attach set to false, because addHeaderView at the end is what puts the
		// view into the list.
		View gridView = getActivityContext().getAppModelHelper().inflateView(R.layout.model8_grid_menu_bar_layout, mRefreshableListView, false);
		mGridMenuBar = (GridMenuBar<IndexMenu>) gridView.findViewById(R.id.gridMenuBar);
		// Only the bottom padding is set: 5 device-independent units converted to pixels for the
		// current screen density.
		mGridMenuBar.setPaddingRelative(0, 0, 0, (int) DeviceDimensManager.newInstance(getActivity()).toPixel(5f));
		mGridMenuBar.setOnTypeBarListener(new BaseMenuBar.OnTypeBarListener() {

			@Override
			public void onChildrenItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The click position indexes the indexMenuList captured when this header was
				// built; an empty list only shows a toast, otherwise the tapped menu's typeOneID
				// goes to TypeTwoFragment under the key "typeOneID".
				if (CommonUtils.isEmpty(indexMenuList)) {
					getActivityContext().getAppModelHelper().showShortToast(R.string.grid_menu_not_types);
				} else {
					Bundle bundle = new Bundle();
					bundle.putInt("typeOneID", indexMenuList.get(position).getTypeOneID());
					getActivityContext().switchFragmentToAnimation(TypeTwoFragment.class, bundle, ActivitySceneManager.PopDirection.TOP_TO_BOTTOM, true);
				}
			}
		});
		mGridMenuBar.addGridMenus(indexMenuList, 4);
		mRefreshableListView.addHeaderView(mGridMenuBar);
	}

	public void initTopButton() {
		View top3Button = getActivityContext().getAppModelHelper().inflateView(R.layout.model8_top3_btn_layout, mRefreshableListView, false);
		LinearLayout newsBtnLayout = (LinearLayout) top3Button.findViewById(R.id.newsBtnLayout);
		LinearLayout weiboBtnLayout = (LinearLayout) top3Button.findViewById(R.id.weiboBtnLayout);
		LinearLayout weixinBtnLayout = (LinearLayout) top3Button.findViewById(R.id.weixinBtnLayout);

		TextView newsStr = (TextView) top3Button.findViewById(R.id.newStr);
		TextView weiboStr = (TextView) top3Button.findViewById(R.id.weiboStr);
		TextView weixinStr = (TextView) top3Button.findViewById(R.id.weixinStr);

		// Labels come from fixed positions 5, 6 and 7 of Globals.menus, so that list must hold at
		// least eight entries or get throws IndexOutOfBoundsException.
		newsStr.setText(Globals.menus.get(5).menuName);
		weiboStr.setText(Globals.menus.get(6).menuName);
		weixinStr.setText(Globals.menus.get(7).menuName);

		newsBtnLayout.setOnClickListener(this);
		weiboBtnLayout.setOnClickListener(this);
		weixinBtnLayout.setOnClickListener(this);

		// Added with null data and isSelectable false so the button row is not treated as a
		// clickable list item; its buttons handle clicks through onClick instead.
		mRefreshableListView.addHeaderView(top3Button, null, false);
	}

	/**
	 * Used only for the app index request sent on pull down; news requests go through
	 * mBaseJsonHandler instead.
	 */
	private HttpJsonHandler jsonHandler = new HttpJsonHandler() {

		@Override
		public void onFailed(HttpExecutor.OnNetworkReadListener.NetworkErrorType type) {
			Log.i("HttpJsonHandler", "HttpJsonHandler" + type.obtain() + "------------onFailed");
			getActivityContext().getAppModelHelper().showHandlerToast(type.obtain(), Toast.LENGTH_LONG);
		}

		@Override
		public Object onSuccess(JSONObject jsonObject) throws JSONException {
			// The status wrapper is stored on the current model first; only status 0 replaces the
			// whole Globals.appIndexModel with one parsed from its data and re-parses indexMenus,
			// otherwise the old model and menus stay. loadAds runs in either case.
			Globals.appIndexModel.setBasicsModel(ReflecterUtils.JSONReflecter.toModel(jsonObject, BasicsModel.class));
			if (Globals.appIndexModel.getBasicsModel().getStatus() == 0) {
				Globals.appIndexModel = ReflecterUtils.JSONReflecter.toModel(Globals.appIndexModel.getBasicsModel().getData(), AppIndexModel.class);
				Globals.indexMenus = ReflecterUtils.JSONReflecter.toModel(Globals.appIndexModel.getIndexMenuList(), IndexMenu.class);
			}
			Globals.loadAds();

			return Globals.appIndexModel;
		}

		@Override
		public void onUpdateExecute(Object data) {
			// Runs after onSuccess: it resets the title at size 22 (first load uses 20) and
			// rebuilds the grid header from the possibly updated Globals.indexMenus.
			getActivityContext().setTopBarTitle(Globals.appName, Color.WHITE, 22);
			initGridMenuBar(Globals.indexMenus);
		}

	};

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.newsBtnLayout:
			getActivityContext().switchFragmentToAnimation(NewsListFragment.class, ActivitySceneManager.PopDirection.RIGHT_TO_LEFT, true);
			break;
		case R.id.weiboBtnLayout:
			getActivityContext().switchFragmentToAnimation(WeiboListFragment.class, ActivitySceneManager.PopDirection.RIGHT_TO_LEFT, true);
			break;
		case R.id.weixinBtnLayout:
			getActivityContext().switchFragmentToAnimation(WeixinListFragment.class, ActivitySceneManager.PopDirection.RIGHT_TO_LEFT, true);
			break;
		default:
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Bundle bundle = new Bundle();
		Log.i(TAG, "main-list-item-id:" + id);
		// With an empty list nothing opens; otherwise the row id is cast to an index into
		// newsList, and that item's NewsId is passed to NewsDetailActivity under the key "NewsId".
		if (newsList.size() > 0) {
			bundle.putInt("NewsId", newsList.get((int) id).getNewsId());
			ActivitySceneManager.sceneTo(getActivityContext().getAppModelHelper(), NewsDetailActivity.class, ActivitySceneManager.PopDirection.RIGHT_TO_LEFT, null, bundle, false);
		}
	}

	@Override
	public AppIndexModel onLoadData() {
		return Globals.appIndexModel;
	}

	@Override
	public void onLoadRefreshListFragment(View rootView, PullToRefreshListView refreshListView, AppIndexModel entry) {
		FastDialogBuilder.showProgressDialog(getActivity(), R.string.list_refresh_pull_down_dialog);
		getActivityContext().setTopBarTitle(Globals.appName, Color.WHITE, 20);
		// Must be set before the header builders below, which all attach to this ListView.
		mRefreshableListView = getPullToRefreshListView().getRefreshableView();
		AMRequester.requestNewsList(getActivity(), "", 1, mBaseJsonHandler);
		// Headers are added in call order, so the three-button row sits above the index grid.
		initAdPager(Globals.NewsAdList);
		initTopButton();
		initGridMenuBar(Globals.indexMenus);
		// PULL_FROM_START enables only the pull-down gesture on this list.
		refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
	}

	@Override
	public void onPullDownRefresh(int page) {
		Log.i(TAG, "page:" + page);
		// The two requests are independent: the index refresh updates Globals and the grid, and
		// the news request reloads from page 1.
		AMRequester.requestAppIndex(getActivity(), jsonHandler);
		AMRequester.requestNewsList(getActivity(), "", 1, mBaseJsonHandler);
	}

	@Override
	public void onPullUpToRefresh(int page) {
		Log.i(TAG, "page:" + page);
		AMRequester.requestNewsList(getActivity(), "", page, mBaseJsonHandler);
	}

	@Override
	public Object onRequestSuccess(JSONObject jsonObject) throws JSONException {
		List<News> list = new ArrayList<News>();
		// A missing or null "data" field gives an empty list rather than a JSONException.
		if (!jsonObject.isNull("data")) {
			list = ReflecterUtils.JSONReflecter.toModel(jsonObject.getJSONArray("data"), News.class);
			Log.d(TAG, list.toString());
		}
		return list;
	}

}
