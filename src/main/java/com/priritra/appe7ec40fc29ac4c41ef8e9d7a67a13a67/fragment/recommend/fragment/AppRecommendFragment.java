/*
 * Shows recommended apps in a pull-to-refresh list with no paging. The first load shows a progress
 * dialog and requests the list, and a pull down requests it again, both through the inherited
 * mBaseJsonHandler. onRequestSuccess turns the response's data array into AppRecommend models and
 * returns them to the base class. Each row shows the logo, name and introduction, and its download
 * button opens the Android link in a browser.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.fragment.recommend.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListAdapter;

import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.R;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.app.Globals;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.base.adapter.BaseViewAdapter;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.base.fragment.BaseRefreshListFragment;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.fragment.holder.AppRecommendHolder;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.model.AppRecommend;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.net.utils.AMRequester;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.utils.ActivityJumper;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.utils.ReflecterUtils;
import com.priritra.view.utils.FastDialogBuilder;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 推荐应用列表（无分页，下拉刷新）
 */
public class AppRecommendFragment extends BaseRefreshListFragment<AppRecommend> {
	/**
	 * The adapter is built over this list; nothing in this class adds to it.
	 */
	private List<AppRecommend> recList = new ArrayList<AppRecommend>();

	public AppRecommendFragment() {
	}

	@Override
	public ListAdapter createAdapter() {
		return new AppRecommendAdapter(getActivity(), recList, R.layout.model8_app_recommend_item);
	}

	@Override
	public void onLoadRefreshListFragment(View contentView, PullToRefreshListView listView, AppRecommend data) {
		FastDialogBuilder.showProgressDialog(getActivity(), R.string.list_refresh_pull_down_dialog);
		AMRequester.requestRecList(getActivity(), mBaseJsonHandler);
		// Only pull-from-start is enabled, so no pull-up gesture reaches the empty
		// onPullUpToRefresh.
		listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
	}

	@Override
	public void onPullDownRefresh(int page) {
		// page is ignored: every refresh fetches the whole list again.
		AMRequester.requestRecList(getActivity(), mBaseJsonHandler);
	}

	@Override
	public void onPullUpToRefresh(int page) {
		// 推荐列表没有分页，不支持上拉
	}

	@Override
	public Object onRequestSuccess(JSONObject returnJSON) throws JSONException {
		// A missing key and a JSON null both give null instead of throwing, while a data value
		// that is not an array still throws JSONException out of this method.
		JSONArray json = returnJSON.isNull("data") ? null : returnJSON.getJSONArray("data");
		// Example: {"data":[{...},{...}]} gives a list of two models and {"data":null} gives null.
		// Array entries that are not objects are dropped, and an entry whose model can't be
		// created adds null.
		return json == null ? null : ReflecterUtils.JSONReflecter.toModel(json, AppRecommend.class);
	}

	private static class AppRecommendAdapter extends BaseViewAdapter<List<AppRecommend>, AppRecommend> {

		public AppRecommendAdapter(Context context, List<AppRecommend> entity, int rId) {
			super(context, entity, rId);
		}

		@Override
		public void onLoadInflaterData(View view, final AppRecommend data) {
			// A new holder is built and its views looked up on every bind, because nothing is kept
			// on the row view.
			AppRecommendHolder holder = new AppRecommendHolder();
			holder.findViewById(view);

			Globals.extraImageLoader.displayImage(data.getLogo(), holder.recLogo);
			holder.recTitle.setText(data.getName());
			holder.recIntroduction.setText(data.getIntroduction());
			// 下载：用浏览器打开安卓下载地址
			holder.recDownload.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// A row without an Android URL does nothing when tapped.
					if (!TextUtils.isEmpty(data.getAndUrl())) {
						ActivityJumper.jumpToBrowser(getActivityContext(), data.getAndUrl());
					}
				}
			});
		}
	}
}
