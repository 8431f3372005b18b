/*
 * Lists a shop's goods with pull-down refresh and pull-up paging. The shop id comes from the
 * fragment bundle. Page 1 is requested on load and on pull-down, while pull-up requests the page
 * number the base class passes in. Each response is parsed into Goods and returned. The adapter
 * wraps goodsList, and tapping an item opens GoodsDetailActivity for that goods.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.fragment.goods.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.R;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.activity.detail.GoodsDetailActivity;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.app.Globals;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.base.activity.BaseContentActivity;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.base.fragment.BaseRefreshListFragment;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.fragment.goods.adapter.GoodsListAdapter;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.manager.ActivitySceneManager;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.model.Goods;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.net.utils.AMRequester;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.utils.ReflecterUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商品列表
 */
public class GoodsListFragment extends BaseRefreshListFragment<Goods> implements
		BaseContentActivity.IFragmentCanBackCallback {

	/** 商品适配器 */
	private GoodsListAdapter mGoodsListAdapter;
	/** 商家ID */
	public int shopId;
	/**
	 * Shared by the adapter from createAdapter and by onItemClick, which looks up the tapped goods
	 * in it.
	 */
	private List<Goods> goodsList = new ArrayList<Goods>();

	@Override
	public void onLoadRefreshListFragment(View rootView, PullToRefreshListView listView, Goods data) {
		getActivityContext().setTopBarTitle("商品列表", Color.WHITE, 20);
		// Both pull directions are enabled and map to onPullDownRefresh and onPullUpToRefresh.
		listView.setMode(PullToRefreshBase.Mode.BOTH);
		/** 获取传递过来参数 */
		shopId = Globals.fragmentBundle.obtain(getClass().getName()).getInt("shopID");
		/** 请求商品列表数据 */
		AMRequester.requestQueryGoodsList(getActivityContext(), shopId, 1, mBaseJsonHandler);
	}

	/**
	 * 商品条目点击监听器
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The top-bar search and nearby buttons are unregistered before moving to the detail
		// screen.
		getActivityContext().unregisterSearchButton();
		getActivityContext().unregisterNearbyButton();
		Bundle bundle = new Bundle();
		// Sends the tapped item's id under "goods_id", the key GoodsDetailFragment reads.
		bundle.putInt("goods_id", goodsList.get((int) id).getGoods_id());
		ActivitySceneManager.sceneTo(getActivityContext().getAppModelHelper(), GoodsDetailActivity.class,
				ActivitySceneManager.PopDirection.RIGHT_TO_LEFT, bundle, false);
	}

	@Override
	public ListAdapter createAdapter() {
		mGoodsListAdapter = new GoodsListAdapter(getActivity(), goodsList, R.layout.model8_goods_list_item);
		return mGoodsListAdapter;
	}

	@Override
	public Object onRequestSuccess(JSONObject json) throws JSONException {
		List<Goods> list = null;
		// Returns null when "data" or "goodsList" is absent or null; otherwise returns the parsed
		// goods.
		if (!json.isNull("data")) {
			JSONObject data = json.getJSONObject("data");
			// 商品列表不为空时解析
			if (!data.isNull("goodsList")) {
				list = ReflecterUtils.JSONReflecter.toModel(data.getJSONArray("goodsList"), Goods.class);
			}
		}
		return list;
	}

	/*
	 * 监听返回事件，用于实现返回当前上一页
	 */
	@Override
	public String onCanBack() {
		return getClass().getName();
	}

	/*
	 * 判断当前Fragment是否可返回
	 */
	@Override
	public boolean onCanBackable() {
		return getActivityContext().getFragmentBackCache().isExist(getClass().getName());
	}

	@Override
	public void onPullDownRefresh(int pageNo) {
		// Pull-down always reloads page 1 and ignores pageNo.
		AMRequester.requestQueryGoodsList(getActivityContext(), shopId, 1, mBaseJsonHandler);
	}

	@Override
	public void onPullUpToRefresh(int pageNo) {
		AMRequester.requestQueryGoodsList(getActivityContext(), shopId, pageNo, mBaseJsonHandler);
	}
}
