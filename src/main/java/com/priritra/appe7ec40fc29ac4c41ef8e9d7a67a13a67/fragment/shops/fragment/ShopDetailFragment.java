/*
 * Shows one shop's detail screen with its goods. On load it registers for back handling, turns off
 * pull refresh, shows a progress dialog and requests the shop by the "shopID" held in
 * Globals.fragmentBundle under this class name. onRequestSuccess parses the reply into shop info,
 * image URLs (kept as Ad entries) and the goods list, and returns the goods list. onUpdate adds
 * the header views only when shop info was parsed, then passes the data to the base class. The
 * header builders and their click listeners all read mShopInfoModel, so they only work after a
 * successful parse has set it.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.fragment.shops.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.R;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.app.Globals;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.base.activity.BaseContentActivity;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.base.fragment.BaseRefreshListFragment;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.fragment.goods.adapter.GoodsListAdapter;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.fragment.goods.fragment.GoodsDetailFragment;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.fragment.goods.fragment.GoodsListFragment;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.manager.ActivitySceneManager;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.model.Ad;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.model.BasicsModel;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.model.Goods;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.model.ShopDetailModel;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.model.ShopInfoModel;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.net.utils.AMRequester;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.utils.CommonUtils;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.utils.ReflecterUtils;
import com.priritra.view.menu.base.BaseMenuBar;
import com.priritra.view.menu.shops.detail.ShopDetailMenu;
import com.priritra.view.menu.shops.detail.ShopDetailMenuBar;
import com.priritra.view.utils.FastDialogBuilder;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商家详情
 *
 */
public class ShopDetailFragment extends BaseRefreshListFragment<Goods> implements BaseContentActivity.IFragmentCanBackCallback {
    /**
     * One Ad per shop image URL, rebuilt on each parse that has images, and handed to initAdPager
     * in onUpdate.
     */
    private List<Ad> ads = new ArrayList<Ad>();
    private List<String> goodsAd = new ArrayList<String>();
    /**
     * List given to the adapter in createAdapter; onRequestSuccess assigns a new list to this
     * field when the reply has goods, and onItemClick indexes into this field.
     */
    private List<Goods> goodsList = new ArrayList<Goods>();
    private ShopDetailModel mShopDetailModel;
    /**
     * Stays null until a reply has status 0 and non-empty shop info; onUpdate tests it before
     * building headers that dereference it.
     */
    private ShopInfoModel mShopInfoModel;
    private ShopDetailMenuBar mShopDetailMenuBar;
    private GoodsListAdapter mGoodsListAdapter;

    @Override
    public ListAdapter createAdapter() {
        // 创建数据适配器
        mGoodsListAdapter = new GoodsListAdapter(getActivity(), goodsList, R.layout.model8_goods_list_item);
        return mGoodsListAdapter;
    }

    /**
     * Adds this header only when the activity context is not empty; its "more" link opens
     * GoodsListFragment for this shop's id.
     */
    public void initHotShopIntroductionItem() {
        if (!CommonUtils.isEmpty(getActivityContext())) {
            View hotShopIntroductionView = getActivityContext().getAppModelHelper().inflateView(R.layout.model10_shop_hot_label_introduction, getPullToRefreshListView().getRefreshableView(), false);
            TextView textMore = (TextView) hotShopIntroductionView.findViewById(R.id.textMore);
            textMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("shopID", mShopInfoModel.getShop_id());
                    getActivityContext().switchFragmentToAnimation(GoodsListFragment.class, bundle, ActivitySceneManager.PopDirection.RIGHT_TO_LEFT, false);
                }
            });
            getPullToRefreshListView().getRefreshableView().addHeaderView(hotShopIntroductionView);
        }
    }

    /**
     * Builds four rows in a fixed order (contact name, phone, address, tips), and the click
     * handler below relies on that order.
     */
    public void initShopDetailMenuBar() {
        List<ShopDetailMenu> shopDetailMenus = new ArrayList<ShopDetailMenu>();
        View shopDetailMenuBarView = getActivityContext().getAppModelHelper().inflateView(R.layout.model8_shop_detail_menu, getPullToRefreshListView().getRefreshableView(), false);
        mShopDetailMenuBar = (ShopDetailMenuBar) shopDetailMenuBarView.findViewById(R.id.shopDetailMenuBar);
        shopDetailMenus.add(mShopDetailMenuBar.createShopDetailMenus(R.drawable.detail_name_icon, mShopInfoModel.getShop_linkUser(), false));
        shopDetailMenus.add(mShopDetailMenuBar.createShopDetailMenus(R.drawable.detail_phone_icon, mShopInfoModel.getShop_linkPhone(), false));
        shopDetailMenus.add(mShopDetailMenuBar.createShopDetailMenus(R.drawable.detail_address_icon, mShopInfoModel.getShop_address(), false));
        shopDetailMenus.add(mShopDetailMenuBar.createShopDetailMenus(R.drawable.detail_tips_icon, mShopInfoModel.getShop_pre(), false));
        mShopDetailMenuBar.addShopDetailMenus(shopDetailMenus);
        mShopDetailMenuBar.setOnTypeBarListener(new BaseMenuBar.OnTypeBarListener() {
            @Override
            public void onChildrenItemClick(AdapterView<?> parent, View childrenView, int position, long id) {
                // Position 1 is the second row, the phone number added above, so only that row
                // starts a call; the other rows ignore clicks.
                if (position == 1){
                    CommonUtils.callTo(getActivityContext().getAppModelHelper(),mShopInfoModel.getShop_linkPhone());
                }
            }
        });
        getPullToRefreshListView().getRefreshableView().addHeaderView(shopDetailMenuBarView);
    }

    /**
     * Tapping the label passes the shop's detail text under "Introduction" to BusinessesFragment.
     */
    public void initShopIntroductionItem() {
        View shopIntroductionView = getActivityContext().getAppModelHelper().inflateView(R.layout.model8_shop_label_introduction, getPullToRefreshListView().getRefreshableView(), false);
        LinearLayout labelLayout = (LinearLayout) shopIntroductionView.findViewById(R.id.labelLayout);
        labelLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("Introduction", mShopInfoModel.getShop_detail());
                getActivityContext().switchFragmentToAnimation(BusinessesFragment.class, bundle, ActivitySceneManager.PopDirection.RIGHT_TO_LEFT, true);
            }
        });
        TextView label = (TextView) shopIntroductionView.findViewById(R.id.label);
        label.setText(mShopInfoModel.getShop_name() + "(商家介绍)");
        getPullToRefreshListView().getRefreshableView().addHeaderView(shopIntroductionView);
    }

    public void initShopNameItem() {
        View shopNameView = getActivityContext().getAppModelHelper().inflateView(R.layout.model8_shop_label_name, getPullToRefreshListView().getRefreshableView(), false);
        TextView simpleLabel = (TextView) shopNameView.findViewById(R.id.simpleLabel);
        simpleLabel.setText(mShopInfoModel.getShop_name() + "(商家名称)");
        getPullToRefreshListView().getRefreshableView().addHeaderView(shopNameView);
    }

    @Override
    public String onCanBack() {
        return this.getClass().getName();
    }

    /**
     * Back is allowed only when the activity's back cache has an entry under the same class-name
     * key that onCanBack returns.
     */
    @Override
    public boolean onCanBackable() {
        return getActivityContext().getFragmentBackCache().isExist(this.getClass().getName());
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Log.i("BaseRefreshListFragment", "goodsList:" + goodsList.size());
        Log.i("BaseRefreshListFragment", "goodsList position:" + position);
        Log.i("BaseRefreshListFragment", "goodsList id:" + id);
        // Uses id rather than position as the index into goodsList, because position also counts
        // the header rows added in onUpdate. The range check skips clicks whose id falls outside
        // the list, such as header rows, which a ListView with headers reports with id -1.
        if (id >= 0 && id < goodsList.size()) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("goods_id", goodsList.get((int) id).getGoods_id());
            getActivityContext().switchFragmentToAnimation(GoodsDetailFragment.class, bundle, ActivitySceneManager.PopDirection.RIGHT_TO_LEFT, true);
        }
    }

    @Override
    public void onLoadRefreshListFragment(View view, PullToRefreshListView listRefresh, Goods loadData) {
        getActivityContext().registerFragmentCanBack(this);
        getActivityContext().setTopBarTitle("商家详情", Color.WHITE, 20);
        // 禁止上拉刷新与滚动刷新
        listRefresh.setMode(PullToRefreshBase.Mode.DISABLED);
        // The caller must store a bundle holding "shopID" under this class name before this loads;
        // the reply goes to mBaseJsonHandler.
        FastDialogBuilder.showProgressDialog(getActivity(), R.string.list_refresh_pull_down_dialog);
        AMRequester.requestQueryShopDetail(getActivityContext(), Globals.fragmentBundle.obtain(this.getClass().getName()).getInt("shopID"), mBaseJsonHandler);
    }

    /**
     * Both refresh handlers are empty because the load step sets the list's refresh mode to
     * DISABLED.
     */
    @Override
    public void onPullDownRefresh(int pageIndex) {

    }

    @Override
    public void onPullUpToRefresh(int pageIndex) {
    }

    @Override
    public Object onRequestSuccess(JSONObject response) throws JSONException {
        // Parses in two stages: the reply is first read as a BasicsModel to check its status, and
        // with status 0 its data is parsed again into a new ShopDetailModel, replacing the
        // wrapper. With any other status, goodsList and mShopInfoModel keep their earlier values.
        mShopDetailModel = new ShopDetailModel();
        mShopDetailModel.setBasicsModel(ReflecterUtils.JSONReflecter.toModel(response, BasicsModel.class));
        if (mShopDetailModel.getBasicsModel().getStatus() == 0) {
            mShopDetailModel = ReflecterUtils.JSONReflecter.toModel(mShopDetailModel.getBasicsModel().getData(), ShopDetailModel.class);
            if (!CommonUtils.isEmpty(mShopDetailModel.getShopsInfo())) {
                mShopInfoModel = ReflecterUtils.JSONReflecter.toModel(mShopDetailModel.getShopsInfo(), ShopInfoModel.class);
                Log.i("BaseRefreshListFragment", mShopInfoModel.toString());
                if (!CommonUtils.isEmpty(mShopInfoModel.getImgs())) {
                    Log.i("BaseRefreshListFragment", mShopInfoModel.getImgs().toString());
                    // ads is cleared before refilling so a repeated reply does not add the same
                    // images twice; for example, three URLs give three Ad entries with null as the
                    // second argument.
                    goodsAd = ReflecterUtils.JSONReflecter.toModel2(mShopInfoModel.getImgs());
                    ads.clear();
                    for (String s : goodsAd) {
                        ads.add(new Ad(s, null));
                    }
                }
            }
            if (!CommonUtils.isEmpty(mShopDetailModel.getGoodList())) {
                goodsList = ReflecterUtils.JSONReflecter.toModel(mShopDetailModel.getGoodList(), Goods.class);
            }
        }
        // Returns the earlier goodsList when the reply held no goods.
        return goodsList;
    }

    @Override
    protected void onUpdate(List<Goods> data) {
        // 没有商家信息时 (状态非0或信息为空) 不建表头
        if (mShopInfoModel != null) {
            // addHeaderView appends, so the call order here sets the order of the header rows on
            // screen.
            initAdPager(ads);
            initShopNameItem();
            initShopDetailMenuBar();
            initShopIntroductionItem();
            initHotShopIntroductionItem();
        }
        // Headers are added before the base class receives the data.
        super.onUpdate(data);
    }
}
