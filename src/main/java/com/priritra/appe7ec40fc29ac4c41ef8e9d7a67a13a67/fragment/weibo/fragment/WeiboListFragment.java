/*
 * Lists Weibo posts in a pull-to-refresh list. Pages are loaded through AMRequester with the
 * shared mBaseJsonHandler, and onRequestSuccess turns each response's "data" array into Weibo
 * models. The first load shows a progress dialog, fetches page 1, registers the fragment for back
 * handling and sets up the ad pager. Pull-down fetches page 1 again and pull-up fetches the page
 * it is given. Tapping a row opens WeiboDetailActivity with that post's id and URL.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.fragment.weibo.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.R;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.activity.detail.WeiboDetailActivity;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.app.Globals;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.base.activity.BaseContentActivity;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.base.fragment.BaseRefreshListFragment;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.fragment.weibo.adapter.WeiboListAdapter;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.manager.ActivitySceneManager;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.model.Weibo;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.net.utils.AMRequester;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.utils.ReflecterUtils;
import com.priritra.view.utils.FastDialogBuilder;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WeiboListFragment extends BaseRefreshListFragment<Weibo>
		implements BaseContentActivity.IFragmentCanBackCallback {

	private List<Weibo> weiboList = new ArrayList<Weibo>();

	public WeiboListFragment() {
	}

	@Override
	public ListAdapter createAdapter() {
		return new WeiboListAdapter(getActivity(), weiboList,
				R.layout.model8_list_item_layout_2);
	}

	@Override
	public String onCanBack() {
		// The class name is the key for this fragment in the activity's back cache, and
		// onCanBackable checks for that same key.
		return getClass().getName();
	}

	@Override
	public boolean onCanBackable() {
		return getActivityContext().getFragmentBackCache().isExist(
				getClass().getName());
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Bundle bundle = new Bundle();
		// The row id, not the position, indexes weiboList; where ids match indexes, id 2 reads the
		// third Weibo.
		bundle.putInt("WeiBoId", weiboList.get((int) id).getWeiBoId());
		bundle.putString("weiBoUrl", weiboList.get((int) id).getWeiBoURL());
		ActivitySceneManager.sceneTo(getActivityContext().getAppModelHelper(),
				WeiboDetailActivity.class, ActivitySceneManager.PopDirection.RIGHT_TO_LEFT, bundle,
				false);

	}

	@Override
	public void onLoadRefreshListFragment(View rootView,
			PullToRefreshListView refreshView, Weibo data) {

		FastDialogBuilder.showProgressDialog(getActivity(),
				R.string.list_refresh_pull_down_dialog);

		AMRequester.requestWeiboList(getActivity(), 1, mBaseJsonHandler);
		// 注册Fragment
		getActivityContext().registerFragmentCanBack(this);
		// BOTH allows pulling from either end of the list.
		refreshView.setMode(PullToRefreshBase.Mode.BOTH);

		initAdPager(Globals.WeiBoImageList);
	}

	@Override
	public void onPullDownRefresh(int page) {
		// Pull-down ignores its page argument and always asks for page 1.
		AMRequester.requestWeiboList(getActivity(), 1, mBaseJsonHandler);
	}

	@Override
	public void onPullUpToRefresh(int page) {
		AMRequester.requestWeiboList(getActivity(), page, mBaseJsonHandler);
	}

	@Override
	public Object onRequestSuccess(JSONObject jsonObject) throws JSONException {
		// A missing or JSON-null "data" gives null instead of throwing; a present value that isn't
		// an array makes getJSONArray throw JSONException.
		if (!jsonObject.isNull("data")) {
			JSONArray data = jsonObject.getJSONArray("data");

			return ReflecterUtils.JSONReflecter.toModel(data, Weibo.class);
		}
		return null;
	}

}
