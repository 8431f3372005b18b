/*
 * Shows a pull-to-refresh list of Weixin items fetched from the server page by page, and opens a
 * detail screen for the item the user taps. On load it shows a progress dialog, requests page 1
 * through AMRequester with the base class's mBaseJsonHandler, registers itself with the activity
 * for back handling, enables pulling at both ends and starts the ad pager with
 * Globals.WeiXinImageList. A pull-down asks for page 1 again and a pull-up asks for the page
 * number the base class supplies. onRequestSuccess turns each response's "data" array into Weixin
 * models. The adapter and onItemClick share weiXinList.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.fragment.weixin.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.R;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.activity.detail.WeiXinDetailActivity;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.app.Globals;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.base.activity.BaseContentActivity;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.base.fragment.BaseRefreshListFragment;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.fragment.weixin.adapter.WeixinListAdapter;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.manager.ActivitySceneManager;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.model.Weixin;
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

public class WeixinListFragment extends BaseRefreshListFragment<Weixin> implements BaseContentActivity.IFragmentCanBackCallback {
    /**
     * The adapter built in createAdapter gets this list instance, and onItemClick indexes it, so
     * both see the same items only while this field is not reassigned.
     */
    private List<Weixin> weiXinList = new ArrayList<Weixin>();
    public WeixinListFragment()
    {

    }
    
	@Override
	public ListAdapter createAdapter()
	{

		
		return new WeixinListAdapter(getActivity(), weiXinList, R.layout.model8_list_item_layout_2);
	}

	@Override
	public String onCanBack()
	{

		
		// The class name is the key for back handling, and onCanBackable looks up the same key in
		// the activity's fragment back cache.
		return getClass().getName();
	}

	@Override
	public boolean onCanBackable()
	{

		
		// True only while the activity's back cache holds this class's name, the key that
		// onCanBack returns.
		return getActivityContext().getFragmentBackCache().isExist(getClass().getName());
	}
	
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // Opens WeiXinDetailActivity sliding in from the right and passes the tapped item's URL as
        // the "weiXinUrl" string extra; false keeps the current activity open. The item is found
        // by casting id to an int index into weiXinList.
        ActivitySceneManager.sceneTo(getActivityContext().getAppModelHelper(), WeiXinDetailActivity.class,
                ActivitySceneManager.PopDirection.RIGHT_TO_LEFT, null,
                getActivityContext().getAppModelHelper().obtainStringBundle("weiXinUrl", weiXinList.get((int) id).getWeiXinUrl()), false);
    }
	@Override
	public void onLoadRefreshListFragment(View contentView, PullToRefreshListView listView, Weixin data)
	{

		FastDialogBuilder.showProgressDialog(getActivity(), R.string.list_refresh_pull_down_dialog);
		AMRequester.requestWeixinList(getActivity(), 1, mBaseJsonHandler);
		// Registration lets the activity call onCanBack and onCanBackable on this fragment.
		getActivityContext().registerFragmentCanBack(this);
		// BOTH enables the pull-down gesture, which reloads page 1, and the pull-up gesture, which
		// loads the next page.
		listView.setMode(PullToRefreshBase.Mode.BOTH);
        initAdPager(Globals.WeiXinImageList);

	}
	@Override
	public void onPullDownRefresh(int page)
	{

		AMRequester.requestWeixinList(getActivity(), 1, mBaseJsonHandler);
	}
	@Override
	public void onPullUpToRefresh(int page)
	{

		// page is chosen by the base class, unlike pull-down, which always restarts at 1.
		AMRequester.requestWeixinList(getActivity(), page, mBaseJsonHandler);
	}
	@Override
	public Object onRequestSuccess(JSONObject returnJSON) throws JSONException
	{

		// A missing or JSON-null "data" key yields null instead of an exception, so {"data":null}
		// returns null. A present value that is not an array still throws JSONException.
		JSONArray json = returnJSON.isNull("data") ? null : returnJSON.getJSONArray("data");
		return json == null ? null : ReflecterUtils.JSONReflecter.toModel(json, Weixin.class);
	}
	

}
