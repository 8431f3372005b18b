/*
 * Searches products and shops by keyword and lists the results in a pull-to-refresh list. Tapping
 * a row opens the goods or shop detail screen. The search button stores the trimmed keyword,
 * clears the list and fires the request. A pull from the top repeats the search with the stored
 * keyword. mJsonHandler receives the reply: it parses the data array into results, or puts a
 * no-result tip into the empty view, and then hands the list to mAdapter. keyWord, results and
 * emptyText are shared between these callbacks and the UI methods.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.activity.more.search;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.R;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.activity.detail.GoodsDetailActivity;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.activity.detail.ShopDetailActivity;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.app.Globals;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.base.activity.BaseContentActivity;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.base.activity.BaseFragmentActivity;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.base.adapter.old.CommonAdapter;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.manager.ActivitySceneManager;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.model.SearchResult;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.net.base.HttpExecutor;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.net.interfaces.HttpJsonHandler;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.net.utils.AMRequester;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.utils.CommonUtils;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.utils.ReflecterUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nostra13.universalimageloader.core.assist.PauseOnScrollListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 搜索列表
 */
public class SearchListActivity extends BaseContentActivity implements AdapterView.OnItemClickListener,
		PullToRefreshBase.OnRefreshListener2<ListView> {

	/**
	 * The fragment receives itemIndex under the caller's key. It is shown right to left, with true
	 * as the last flag.
	 */
	public void switchTo(Class<? extends Fragment> fragmentClass, String key, int itemIndex) {
		Bundle bundle = new Bundle();
		bundle.putInt(key, itemIndex);
		switchFragmentToAnimation(fragmentClass, bundle, ActivitySceneManager.PopDirection.RIGHT_TO_LEFT, true);
	}

	private CommonAdapter<SearchResult> mAdapter;
	private PullToRefreshListView mPullRefreshListView;
	private TextView emptyText;
	/**
	 * This stays null until onClickSearch first reads the edit text, and onPullDownToRefresh
	 * relies on that.
	 */
	private String keyWord;
	private EditText keyWordEditText;
	/**
	 * This starts empty. A status 0 reply replaces it with a newly parsed list, and any other
	 * status clears it.
	 */
	private List<SearchResult> results = new ArrayList<SearchResult>();

	/**
	 * This handler is shared by every search request. Its callbacks close the refresh spinner on
	 * failure and on update.
	 */
	private HttpJsonHandler mJsonHandler = new HttpJsonHandler() {

		@Override
		public void onFailed(HttpExecutor.OnNetworkReadListener.NetworkErrorType errType) {
			// The spinner is closed through the main handler so the list view is touched on the UI
			// thread. Without this it would keep spinning after a failed request.
			getMainHandler().post(new Runnable() {
				public void run() {
					mPullRefreshListView.onRefreshComplete();
				}
			});
			getAppModelHelper().showHandlerToast(R.string.request_product_fail, Toast.LENGTH_SHORT);
		}

		@Override
		public Object onSuccess(JSONObject jsonObject) throws JSONException {

			// Status 0 means success, and "data" is then a JSON array of search results.
			if (jsonObject.getInt("status") == 0) {
				JSONArray recommandArray = jsonObject.getJSONArray("data");
				results = ReflecterUtils.JSONReflecter.toModel(recommandArray, SearchResult.class);
			} else {
				results.clear();
				getAppModelHelper().showHandlerToast(jsonObject.getString("message"), Toast.LENGTH_SHORT);
				getMainHandler().post(new Runnable() {
					public void run() {
						emptyText.setText(getString(R.string.tip_no_product_searched, keyWord));
						emptyText.setCompoundDrawablesWithIntrinsicBounds(0,
								R.drawable.ic_no_relative_data, 0, 0);
					}
				});
			}
			// The returned list is what onUpdateExecute casts back to List<SearchResult>, so this
			// must stay a list of SearchResult.
			return results;
		}

		@Override
		public void onUpdateExecute(Object bindData) {
			// The spinner is stopped before the new rows are bound. An empty list leaves the empty
			// view and its tip visible.
			mPullRefreshListView.onRefreshComplete();
			mAdapter.setData((List<SearchResult>) bindData);
			mAdapter.notifyDataSetChanged();
		}
	};

	private void doSearch() {
		AMRequester.requestSearchList(this, keyWord, mJsonHandler);
	}

	@SuppressLint("InflateParams")
	public void initSearchResultList() {

		// The keyword field is made focusable and takes focus at once, so typing can start as soon
		// as the screen opens.
		keyWordEditText = (EditText) findViewById(R.id.keyWordEditText);
		keyWordEditText.setFocusable(true);
		keyWordEditText.setFocusableInTouchMode(true);
		keyWordEditText.requestFocus();
		keyWordEditText.findFocus();

		mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
		// Only pulling from the start is enabled, which is why onPullUpToRefresh can stay empty.
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		mPullRefreshListView.setOnItemClickListener(this);
		mPullRefreshListView.setOnRefreshListener(this);
		// With both flags true, the image loader pauses while the list scrolls and while it
		// flings.
		mPullRefreshListView.setOnScrollListener(new PauseOnScrollListener(Globals.extraImageLoader,
				true, true));

		// The empty view is inflated without a parent, which is what the InflateParams suppression
		// covers. It starts with the search prompt text.
		View emptyView = getLayoutInflater().inflate(R.layout.model8_list_empty, null);
		emptyText = (TextView) emptyView.findViewById(R.id.emptyText);
		emptyText.setText(R.string.tip_search_product);
		mPullRefreshListView.setEmptyView(emptyView);

		mAdapter = new SearchListAdapter(this);
		mPullRefreshListView.setAdapter(mAdapter);

		ListView refreshableView = mPullRefreshListView.getRefreshableView();
		refreshableView.setDivider(null);
		refreshableView.setSelector(android.R.color.transparent);
	}

	@Override
	public void onClickSearch(BaseFragmentActivity activity, long actionId) {
		// Any refresh still running is closed first, so a new search never starts on top of an
		// open spinner.
		mPullRefreshListView.onRefreshComplete();
		keyWord = keyWordEditText.getText().toString().trim();

		// A blank or all-space entry only shows a toast. keyWord is still overwritten with the
		// trimmed value.
		if (CommonUtils.isEmpty(keyWord)) {
			getAppModelHelper().showShortToast(R.string.tip_please_input_correctly);
		} else {
			// The prompt text and welcome icon are restored and the old rows are dropped before
			// the request goes out. Stale results are therefore never shown while the new search
			// is pending.
			emptyText.setText(R.string.tip_search_product);
			emptyText.setCompoundDrawablesWithIntrinsicBounds(0,
					R.drawable.ic_product_search_welcome, 0, 0);
			mAdapter.clearData();
			mAdapter.notifyDataSetChanged();
			mPullRefreshListView.setRefreshing();
			doSearch();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentViewToContainer(R.layout.activity_product_search);

		registerBackButton();
		registerSearchButton();

		setTopBarTitle(R.string.productSearch, Color.WHITE, 22);
		getAppModelTopBar().setBackgroundResource(R.drawable.top_bar_background_2);

		initSearchResultList();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long rowId) {

		// The row is looked up by its row id cast to int, not by position.
		SearchResult searchResult = (SearchResult) mAdapter.getItem((int) rowId);
		int type = searchResult.getType();
		int id = searchResult.getId();
		Bundle bundle = new Bundle();
		bundle.putInt("search_result", id);
		// Type 1 opens goods detail and type 2 opens shop detail. Both receive the result id under
		// "search_result". Any other type does nothing.
		switch (type) {
		case 1: // 商品
			ActivitySceneManager.sceneTo(getAppModelHelper(), GoodsDetailActivity.class,
					ActivitySceneManager.PopDirection.RIGHT_TO_LEFT, bundle, false);
			break;
		case 2: // 店铺
			ActivitySceneManager.sceneTo(getAppModelHelper(), ShopDetailActivity.class,
					ActivitySceneManager.PopDirection.RIGHT_TO_LEFT, bundle, false);
			break;
		}
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// A pull before any search has nothing to repeat, so the spinner is closed at once.
		if (keyWord == null) {
			mPullRefreshListView.onRefreshComplete();
		} else {
			doSearch();
		}
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

	}

}
