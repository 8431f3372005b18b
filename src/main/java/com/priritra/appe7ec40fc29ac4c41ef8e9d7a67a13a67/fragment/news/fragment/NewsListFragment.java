/*
 * Shows a pull-to-refresh list of news and opens a detail screen for a tapped item. On load it
 * shows a progress dialog, requests page 1, registers itself for back handling, enables pulling in
 * both directions and starts the ad pager. Pulling down reloads page 1, and pulling up requests
 * the page number the base class supplies. Every request reports to mBaseJsonHandler, and
 * onRequestSuccess turns the "data" array into News objects. newsList is the same list the adapter
 * displays, so item clicks read their News from it.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.fragment.news.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.R;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.activity.detail.NewsDetailActivity;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.app.Globals;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.base.activity.BaseContentActivity;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.base.fragment.BaseRefreshListFragment;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.fragment.news.adapter.NewsListAdapter;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.manager.ActivitySceneManager;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.model.News;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.net.utils.AMRequester;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.utils.ReflecterUtils;
import com.priritra.view.utils.FastDialogBuilder;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NewsListFragment extends BaseRefreshListFragment<News> implements BaseContentActivity.IFragmentCanBackCallback {

    /**
     * Shared with the NewsListAdapter built in createAdapter, and read by onItemClick.
     */
    private List<News> newsList = new ArrayList<News>();


    @Override
    public ListAdapter createAdapter() {
        return new NewsListAdapter(getActivity(), newsList, R.layout.model8_list_item_layout);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Adds nothing beyond the base class setup.
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View v, int position, long id) {
        Log.i("BaseRefreshListFragment", "position:" + position + ",id:" + id);
        Bundle bundle = new Bundle();
        // The row id, cast to int, is used as the index into newsList, so it must match the item's
        // place in that list.
        int key = (int) id;
        // The detail screen receives the item's id under the key "NewsId".
        bundle.putInt("NewsId", newsList.get(key).getNewsId());
        ActivitySceneManager.sceneTo(getActivityContext().getAppModelHelper(), NewsDetailActivity.class, ActivitySceneManager.PopDirection.RIGHT_TO_LEFT, null, bundle, false);
    }

    @Override
    public News onLoadData() {
        // There is no initial model, so data is null in onLoadRefreshListFragment.
        return null;
    }


    @Override
    public void onLoadRefreshListFragment(View contentView, PullToRefreshListView pullToRefreshListView, News data) {

        FastDialogBuilder.showProgressDialog(getActivity(), R.string.list_refresh_pull_down_dialog);
        // The first load always asks for page 1, with an empty first argument.
        AMRequester.requestNewsList(getActivity(),"", 1, mBaseJsonHandler);
        // Registration means that onCanBack and onCanBackable are consulted for back presses.
        getActivityContext().registerFragmentCanBack(this);
        // BOTH turns on pull-down refresh and pull-up loading, which call the two methods below.
        pullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);

        initAdPager(Globals.NewsAdList);


    }

    @Override
    public void onPullDownRefresh(int page) {

        // The page argument is ignored, and page 1 is always reloaded.
        AMRequester.requestNewsList(getActivity(), "",1, mBaseJsonHandler);
    }

    @Override
    public void onPullUpToRefresh(int page) {

        // Uses the page number the base class passes for the next page.
        AMRequester.requestNewsList(getActivity(), "",page, mBaseJsonHandler);

    }

    @Override
    public Object onRequestSuccess(JSONObject jsonObject) throws JSONException {
        // isNull is true when "data" is missing or is JSON null, and in that case null is
        // returned.
        if (!jsonObject.isNull("data")) {
            // Maps each element of the "data" array to a News object.
            return ReflecterUtils.JSONReflecter.toModel(
                    jsonObject.getJSONArray("data"), News.class);
        }
        return null;
    }

    @Override
    public String onCanBack() {
        // The class name serves as the key checked in onCanBackable.
        return this.getClass().getName();
    }

    @Override
    public boolean onCanBackable() {
        // Back is allowed only while the fragment back cache holds this class name, the same key
        // onCanBack returns.
        return getActivityContext().getFragmentBackCache().isExist(this
                .getClass().getName());
    }
}
