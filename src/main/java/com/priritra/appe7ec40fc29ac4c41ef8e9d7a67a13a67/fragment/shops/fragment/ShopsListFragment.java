/*
 * Lists shops, either those of one category ("typeTwoID") or all shops when the stored flag equals
 * "search_all_shop". On load it reads the bundle stored under its class name in
 * Globals.fragmentBundle and picks which request to send. Both pull directions repeat that choice
 * with a page index. onRequestSuccess turns the reply's "data" array into Shop objects. Tapping a
 * row opens that shop's detail, in a new activity in search mode and as ShopDetailFragment
 * otherwise.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.fragment.shops.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.R;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.activity.detail.ShopDetailActivity;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.app.Globals;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.base.activity.BaseContentActivity;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.base.fragment.BaseRefreshListFragment;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.fragment.shops.adapter.ShopListAdapter;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.manager.ActivitySceneManager;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.model.Shop;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.net.utils.AMRequester;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.utils.CommonUtils;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.utils.ReflecterUtils;
import com.priritra.view.utils.FastDialogBuilder;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商店列表
 *
 */
public class ShopsListFragment extends BaseRefreshListFragment<Shop> implements BaseContentActivity.IFragmentCanBackCallback {

    private List<Shop> shops = new ArrayList<Shop>();
    private ShopListAdapter mShopListAdapter;
    /**
     * Selects all-shops mode only when it holds exactly "search_all_shop"; any other value,
     * including empty, selects category mode.
     */
    private String searchAllFlag = "";
    /**
     * Kept from the load step so page requests can reuse "typeTwoID"; when no bundle was stored it
     * is a new empty Bundle, so getInt returns 0.
     */
    private Bundle bundle;

    @Override
    public ListAdapter createAdapter() {
        // 创建数据适配器
        mShopListAdapter = new ShopListAdapter(getActivity(), shops, R.layout.model8_list_item_layout);

        return mShopListAdapter;
    }


    @Override
    public String onCanBack() {
        return this.getClass().getName();
    }

    /**
     * Returns false only when the stored bundle's "canback" equals 3388; any other value, a
     * missing key (getInt gives 0) or no stored bundle returns true.
     */
    @Override
    public boolean onCanBackable() {
        String className = this.getClass().getName();
        if (Globals.fragmentBundle.isExist(className)) {
            Bundle bundle = Globals.fragmentBundle.obtain(className);
            int canback = bundle.getInt("canback");
            switch (canback) {
                case 3387:
                    return true;
                case 3388:
                    return false;
                default:
                    return true;
            }
        }
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle = new Bundle();
        // In search mode the shop id goes under "search_result" to ShopDetailActivity; otherwise
        // it goes under "shopID" to ShopDetailFragment in this activity.
        if (!CommonUtils.isEmpty(searchAllFlag) && searchAllFlag.equals("search_all_shop")) {
            bundle.putInt("search_result", shops.get((int) id).getShop_id());
            ActivitySceneManager.sceneTo(getActivityContext().getAppModelHelper(), ShopDetailActivity.class, ActivitySceneManager.PopDirection.RIGHT_TO_LEFT, bundle, false);
        } else {
            bundle.putInt("shopID", shops.get((int) id).getShop_id());
            getActivityContext().switchFragmentToAnimation(ShopDetailFragment.class, bundle, ActivitySceneManager.PopDirection.RIGHT_TO_LEFT, true);
        }
    }

    @Override
    public void onLoadRefreshListFragment(View view, PullToRefreshListView listRefresh, Shop loadData) {
        String className = this.getClass().getName();
        bundle = Globals.fragmentBundle.obtain(className);
        getActivityContext().setTopBarTitle("商家列表", Color.WHITE, 20);
        FastDialogBuilder.showProgressDialog(getActivity(), R.string.list_refresh_pull_down_dialog);
        initAdPager(Globals.WeiBoImageList);
        if (bundle != null) {
            // The key read is "search_all_shop", the same text as the value the mode checks
            // compare against.
            searchAllFlag = bundle.getString("search_all_shop");
        } else {
            bundle = new Bundle();
        }
        if (!CommonUtils.isEmpty(searchAllFlag) && searchAllFlag.equals("search_all_shop")) {
            // The first load calls the overloads that take no page index.
            AMRequester.requestQueryAllShops(getActivity(), mBaseJsonHandler);
        } else {
            AMRequester.requestQueryShopList(getActivity(), bundle.getInt("typeTwoID"), mBaseJsonHandler);
        }
        getActivityContext().registerFragmentCanBack(this);
        // BOTH turns on pull-down and pull-up refresh, which lead to the two handlers below.
        listRefresh.setMode(PullToRefreshBase.Mode.BOTH);
    }

    @Override
    public void onPullDownRefresh(int pageIndex) {
        // Repeats the load step's mode choice so later pages come from the same source as the
        // first.
        if (!CommonUtils.isEmpty(searchAllFlag) && searchAllFlag.equals("search_all_shop")) {
            AMRequester.requestQueryAllShops(getActivity(), pageIndex, mBaseJsonHandler);
        } else {
            AMRequester.requestQueryShopList(getActivity(), bundle.getInt("typeTwoID"), pageIndex, mBaseJsonHandler);
        }
    }

    @Override
    public void onPullUpToRefresh(int pageIndex) {
        if (!CommonUtils.isEmpty(searchAllFlag) && searchAllFlag.equals("search_all_shop")) {
            AMRequester.requestQueryAllShops(getActivity(), pageIndex, mBaseJsonHandler);
        } else {
            AMRequester.requestQueryShopList(getActivity(), bundle.getInt("typeTwoID"), pageIndex, mBaseJsonHandler);
        }
    }

    @Override
    public Object onRequestSuccess(JSONObject response) throws JSONException {
        // Returns null when "data" is missing or JSON null; a "data" value that is not an array
        // makes getJSONArray throw JSONException.
        if (!response.isNull("data")) {
            return ReflecterUtils.JSONReflecter.toModel(response.getJSONArray("data"), Shop.class);
        }
        return null;
    }
}
