/*
 * Shows the shops for one first-level type, with a grid of second-level type menus as a list
 * header. onLoadData sends the menu query with the typeOneID stored for this class in
 * Globals.fragmentBundle. onRequestSuccess parses the reply into Globals.appTypeTwoModel, keeps
 * the menus in typeMenuList and returns the shops, and onUpdate then builds the grid header from
 * typeMenuList. onLoadRefreshListFragment must have set mRefreshableListView before that header is
 * built, since the header is inflated against that list view and added to it. Tapping a menu opens
 * ShopsListFragment, and tapping a shop opens ShopDetailFragment.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.fragment.type.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.R;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.app.Globals;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.base.activity.BaseContentActivity;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.base.fragment.BaseRefreshListFragment;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.fragment.shops.adapter.ShopListAdapter;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.fragment.shops.fragment.ShopDetailFragment;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.fragment.shops.fragment.ShopsListFragment;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.manager.ActivitySceneManager;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.manager.DeviceDimensManager;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.model.AppTypeTwoModel;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.model.BasicsModel;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.model.Shop;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.model.TypeTwoMenu;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.net.utils.AMRequester;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.utils.CommonUtils;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.utils.ReflecterUtils;
import com.priritra.view.menu.base.BaseMenuBar;
import com.priritra.view.menu.gridbar.GridMenuBar;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class TypeTwoFragment extends BaseRefreshListFragment<Shop> implements BaseContentActivity.IFragmentCanBackCallback {

	public static final String TAG = "TypeTwoFragment";
	/**
	 * Reassigned only by a reply whose status is 0; for any other reply it keeps its previous
	 * contents, which start empty.
	 */
	private List<TypeTwoMenu> typeMenuList = new ArrayList<TypeTwoMenu>();
	/**
	 * Backing list handed to ShopListAdapter in createAdapter; onItemClick reads the tapped shop
	 * from it.
	 */
	private List<Shop> shops = new ArrayList<Shop>();
	private ListView mRefreshableListView;
	private ShopListAdapter mShopListAdapter;
	private GridMenuBar<TypeTwoMenu> mGridMenuBar;

	@Override
	public ListAdapter createAdapter() {
		mShopListAdapter = new ShopListAdapter(getActivity(), shops, R.layout.model8_list_item_layout);
		return mShopListAdapter;
	}

	/**
	 * Inflates the grid layout with the list view as parent but without attaching it, so layout
	 * params fit the list, then adds it as a header row.
	 */
	public void initGridMenuBar(final List<TypeTwoMenu> typeTwoMenus) {
		View view = getActivityContext().getAppModelHelper()
				.inflateView(R.layout.model8_grid_menu_bar_layout, mRefreshableListView, false);
		mGridMenuBar = (GridMenuBar<TypeTwoMenu>) view.findViewById(R.id.gridMenuBar);
		mGridMenuBar.setPaddingRelative(0, 0, 0, (int) DeviceDimensManager.newInstance(getActivity()).toPixel(5));
		mGridMenuBar.setOnTypeBarListener(new BaseMenuBar.OnTypeBarListener() {
			@Override
			public void onChildrenItemClick(AdapterView<?> parent, View view, int position, long id) {

				// Checks the list captured when the header was built, not the typeMenuList field,
				// so an empty menu set shows a toast instead of indexing into nothing.
				if (CommonUtils.isEmpty(typeTwoMenus)) {
					getActivityContext().getAppModelHelper().showShortToast(R.string.grid_menu_not_types);
				} else {

					Bundle bundle = new Bundle();
					bundle.putInt("typeTwoID", typeTwoMenus.get(position).getTypeTwoID());

					Log.i(TAG, "typetwoId:" + typeTwoMenus.get(position).getTypeTwoID());

					getActivityContext().switchFragmentToAnimation(ShopsListFragment.class, bundle,
							ActivitySceneManager.PopDirection.TOP_TO_BOTTOM, true);
				}
			}
		});

		mGridMenuBar.addGridMenus(typeTwoMenus, 3);
		mRefreshableListView.addHeaderView(view);
	}

	@Override
	public String onCanBack() {

		// The class name is also the key used for Globals.fragmentBundle and for the back-cache
		// lookup in onCanBackable.
		return getClass().getName();
	}

	@Override
	public boolean onCanBackable() {
		return getActivityContext().getFragmentBackCache().isExist(getClass().getName());
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		Bundle bundle = new Bundle();

		// Indexes shops by id rather than position, because position also counts the header views
		// added above the shop rows.
		bundle.putInt("shopID", shops.get((int) id).getShop_id());

		getActivityContext().switchFragmentToAnimation(ShopDetailFragment.class, bundle,
				ActivitySceneManager.PopDirection.RIGHT_TO_LEFT, true);
	}

	@Override
	public Shop onLoadData() {

		// The reply comes back through mBaseJsonHandler and is handled in onRequestSuccess; no
		// entity is returned here.
		AMRequester.requestQueryTypeTwoMenu(
				getActivity(),
				Globals.fragmentBundle.obtain(getClass().getName()).getInt("typeOneID"),
				mBaseJsonHandler);

		return null;
	}

	@Override
	public void onLoadRefreshListFragment(View view, PullToRefreshListView pullToRefreshListView, Shop entity) {
		Log.i(TAG, "TypeTwoFragment----------onLoadRefreshListFragment");

		getActivityContext().setTopBarTitle(Globals.appName, Color.WHITE, 20);
		getActivityContext().registerFragmentCanBack(this);
		// Cached for initGridMenuBar, which inflates the grid header against this list view and
		// adds the header to it.
		mRefreshableListView = getPullToRefreshListView().getRefreshableView();
		// Pull gestures are turned off, so the two page callbacks below only log.
		pullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);

		initAdPager(Globals.ProductAdList);
	}

	@Override
	public void onPullDownRefresh(int page) {
		Log.i(TAG, "page:" + page);
	}

	@Override
	public void onPullUpToRefresh(int page) {

		Log.i(TAG, "page:" + page);
	}

	@Override
	public Object onRequestSuccess(JSONObject jsonObject) {

		// The whole reply is parsed as a BasicsModel first, so its status can be checked before
		// the data payload is used.
		Globals.appTypeTwoModel.setBasicsModel(ReflecterUtils.JSONReflecter.toModel(jsonObject,
				BasicsModel.class));

		Log.i(TAG, "TypeTwoFragment----------onRequestSuccess" + "   json:" + jsonObject.toString());

		// Only status 0 replaces the global model with the parsed data and refreshes typeMenuList;
		// any other status leaves typeMenuList unchanged.
		if (Globals.appTypeTwoModel != null && Globals.appTypeTwoModel.getBasicsModel().getStatus() == 0) {
			Globals.appTypeTwoModel = ReflecterUtils.JSONReflecter.toModel(Globals.appTypeTwoModel
					.getBasicsModel().getData(), AppTypeTwoModel.class);

			typeMenuList = ReflecterUtils.JSONReflecter.<TypeTwoMenu> toModel(
					Globals.appTypeTwoModel.getTypeTwoMenuList(), TypeTwoMenu.class);
		}

		// isNull is true both when data is absent and when it is JSON null, and either case yields
		// null; otherwise the shops come from the global model.
		return jsonObject.isNull("data") ? null : ReflecterUtils.JSONReflecter.<Shop> toModel(
				Globals.appTypeTwoModel.getShopList(), Shop.class);
	}

	@Override
	protected void onUpdate(List<Shop> entities) {

		super.onUpdate(entities);

		// Runs after the base update so the shop rows are bound, then adds the grid header built
		// from the menus parsed in onRequestSuccess.
		initGridMenuBar(typeMenuList);
	}

}
