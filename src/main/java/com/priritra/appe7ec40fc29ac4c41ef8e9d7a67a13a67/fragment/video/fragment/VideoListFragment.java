/*
 * Shows a pull-to-refresh list of videos backed by videoList, which createAdapter wraps. The first
 * load shows a progress dialog, requests page 1, turns on both pull directions and fills the ad
 * pager from Globals.VideoImageList. Later pulls request page 1 or the given page, all answered
 * through mBaseJsonHandler. onRequestSuccess turns each response's "data" array into Video models,
 * and a tap opens the detail screen for that row.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.fragment.video.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.R;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.activity.detail.VideoDetailActivity;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.app.Globals;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.base.fragment.BaseRefreshListFragment;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.fragment.video.adapter.VideoListAdapter;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.manager.ActivitySceneManager;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.model.Video;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.net.utils.AMRequester;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.utils.ReflecterUtils;
import com.priritra.view.utils.FastDialogBuilder;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoListFragment extends BaseRefreshListFragment<Video> {
	/**
	 * The adapter is built over this list, and onItemClick indexes it by row id, so it must hold
	 * the rows being shown.
	 */
	private List<Video> videoList = new ArrayList<Video>();

	@Override
	public ListAdapter createAdapter() {
		return new VideoListAdapter(getActivity(), videoList, R.layout.model8_list_item_layout_video);
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The row id, cast to int, picks the video, and its Android URL is passed to
		// VideoDetailActivity under the key "video_androidUrl" with a right-to-left transition.
		ActivitySceneManager.sceneTo(
				getActivityContext().getAppModelHelper(),
				VideoDetailActivity.class,
				ActivitySceneManager.PopDirection.RIGHT_TO_LEFT,
				getActivityContext().getAppModelHelper().obtainStringBundle("video_androidUrl",
						videoList.get((int) id).getVideo_androidUrl()),
				false);
	}

	@Override
	public void onLoadRefreshListFragment(View view, PullToRefreshListView pullToRefreshListView, Video entity) {

		FastDialogBuilder.showProgressDialog(getActivity(), R.string.list_refresh_pull_down_dialog);
		AMRequester.requestVideoList(getActivity(), 1, mBaseJsonHandler);
		// BOTH allows pull-down and pull-up, so both refresh callbacks below can fire.
		pullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);

		initAdPager(Globals.VideoImageList);
	}

	@Override
	public void onPullDownRefresh(int page) {
		// Pull-down ignores its page argument and always reloads page 1.
		AMRequester.requestVideoList(getActivity(), 1, mBaseJsonHandler);
	}

	@Override
	public void onPullUpToRefresh(int page) {
		AMRequester.requestVideoList(getActivity(), page, mBaseJsonHandler);
	}

	@Override
	public Object onRequestSuccess(JSONObject jsonObject) throws JSONException {

		// A missing or JSON-null "data" yields null rather than an empty list; otherwise each
		// array element becomes a Video.
		return jsonObject.isNull("data") ? null : ReflecterUtils.JSONReflecter.<Video> toModel(
				jsonObject.getJSONArray("data"), Video.class);
	}
}
