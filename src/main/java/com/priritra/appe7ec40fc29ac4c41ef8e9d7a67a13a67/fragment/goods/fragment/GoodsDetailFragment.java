/*
 * Shows one product's detail page in a pull-to-refresh list with pulling switched off. On load it
 * reads goods_id, pins a hidden buy-now/add-to-cart bar to the root layout and sends the detail
 * request. onRequestSuccess parses shop, goods, image URLs and related goods into fields. onUpdate
 * then builds the image pager, detail header, related-goods grid header and a second button bar in
 * that order, and initBuyButton decides whether buying is offered. Button clicks all go through
 * onClick, and tapping a related item opens another detail fragment.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.fragment.goods.fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.R;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.activity.detail.ShoppingCartActivity;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.activity.more.order.OrderActivity;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.app.Globals;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.base.activity.BaseContentActivity;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.base.fragment.BaseRefreshListFragment;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.db.dao.ShoppingCartDao;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.fragment.goods.adapter.GoodsDetailAdapter;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.fragment.holder.GoodsDetailHolder;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.manager.ActivitySceneManager;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.manager.DeviceDimensManager;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.manager.ViewAdapterManager;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.model.Ad;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.model.Goods;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.model.GoodsInfo;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.model.ShopInfoModel;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.net.utils.AMRequester;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.utils.CommonUtils;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.utils.ReflecterUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商品详情
 */
@SuppressLint("SetJavaScriptEnabled")
public class GoodsDetailFragment extends BaseRefreshListFragment<Goods> implements
		BaseContentActivity.IFragmentCanBackCallback, View.OnClickListener {
	/** 相关商品GridView的总宽度 */
	private int allWidth = 0;
	/** 声明商品适配器 */
	private GoodsDetailAdapter mGoodsDetailAdapter;
	/** 相关商品列表 */
	private List<Goods> goodsList = new ArrayList<Goods>();
	/**
	 * Carousel images, one Ad per URL in goodsInfo.goods_img, rebuilt from each successful
	 * response.
	 */
	private List<Ad> goodsImages = new ArrayList<Ad>();
	private ShopInfoModel mShopInfoModel; // 商家详细信息
	/**
	 * This and mShopInfoModel stay null until onRequestSuccess parses a response with data, and
	 * initGoodsDetailHeader, initBuyButton and onClick dereference both, so those must only run
	 * after such a response.
	 */
	private GoodsInfo mGoodsInfo; // 商品详细信息
	/**
	 * Read from the fragment bundle on load and sent with the detail request.
	 */
	private int goods_id;
	/**
	 * Bar pinned to the bottom of the root layout; it starts invisible and initBuyButton shows it
	 * or sets it to GONE.
	 */
	private View buttom;
	/**
	 * Second bar inflated from the same layout and added as the last list header in
	 * initGridGoodsLayout; it must exist before initBuyButton sets its visibility.
	 */
	private View buttom2;
	private Button by_now;
	private Button shoppingcart;

	@Override
	public void onLoadRefreshListFragment(View rootView, PullToRefreshListView listView, Goods item) {
		// Registering lets the host activity ask onCanBack and onCanBackable when back is pressed.
		getActivityContext().registerFragmentCanBack(this);
		getActivityContext().setTopBarTitle("商品详情", Color.WHITE, 20);
		// Pulling is disabled, which is why onPullDownRefresh and onPullUpToRefresh are empty.
		listView.setMode(PullToRefreshBase.Mode.DISABLED);
		/** 获取传递过来参数 */
		goods_id = Globals.fragmentBundle.obtain(getClass().getName()).getInt("goods_id");
		// 在下方悬浮现两个按钮
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);// -1为填满父窗口宽度
		lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
		// 加载布局
		buttom = View.inflate(getActivityContext(), R.layout.shopping_cart_buttom, null);
		// Kept hidden until initBuyButton knows the pay status, so its buttons cannot reach
		// onClick before mGoodsInfo is parsed.
		buttom.setVisibility(View.INVISIBLE);

		by_now = (Button) buttom.findViewById(R.id.buy_now_goodsdetail);
		shoppingcart = (Button) buttom.findViewById(R.id.add_shoppingcart_goodsdetail);

		// The cast requires the fragment's root view to be a RelativeLayout; any other root type
		// throws ClassCastException here.
		RelativeLayout rootLayout = (RelativeLayout) rootView;
		rootLayout.addView(buttom, lp);
		by_now.setOnClickListener(this);
		// Both buttons route to onClick, which branches on their ids.
		shoppingcart.setOnClickListener(this);

		/** 请求商品详情数据 */
		AMRequester.requestQueryGoodsDetail(getActivity(), goods_id, mBaseJsonHandler);
	}

	/**
	 * 商品详情头布局
	 */
	public void initGoodsDetailHeader() {
		// Inflated with the list as parent only for layout params (attach is false); addHeaderView
		// at the end of this method attaches it.
		View headerView = getActivityContext().getAppModelHelper().inflateView(R.layout.model8_goods_detail_header,
				getPullToRefreshListView().getRefreshableView(), false);
		GoodsDetailHolder holder = new GoodsDetailHolder();
		holder.findViewById(headerView);
		/** 商品名称 */
		holder.goodsName.setText(mGoodsInfo.getGoods_name());
		/** 商品售价 */
		holder.goodsPrices.setText("￥" + mGoodsInfo.getGoods_price());
		/** 商品促销价 */
		holder.goodsOfferPrices.setText("￥" + mGoodsInfo.getGoods_offerPrice());
		/** 商家LOGO */
		Globals.extraImageLoader.displayImage(mShopInfoModel.getShop_logo(), holder.shopLogo);
		ViewAdapterManager.newInstance(getActivity()).adapteToDensityDpi(holder.shopLogo,
				R.dimen.model8_shop_logo_width, R.dimen.model8_shop_logo_height);
		/** 商家名称 */
		holder.shopName.setText(mShopInfoModel.getShop_name());

		/** 拨打电话号码 */
		String telString = mShopInfoModel.getShop_linkPhone();
		// The span runs from 0 to the full phone text length, so a tap anywhere on the number
		// calls CommonUtils.callTo with the shop's link phone.
		SpannableString sp = new SpannableString(mShopInfoModel.getShop_linkPhone());
		sp.setSpan(new ClickableSpan() {
			@Override
			public void onClick(View widget) {
				CommonUtils.callTo(getActivityContext().getAppModelHelper(), mShopInfoModel.getShop_linkPhone());
			}
		}, 0, telString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		holder.shopPhoneCall.setText(sp);
		// 商品详情里面的HTML
		holder.goodsDetail.getSettings().setBlockNetworkImage(false);// 解决图片不显示

		// These settings are applied before loadDataWithBaseURL below, so the HTML renders with
		// JavaScript, DOM storage and geolocation on.
		holder.goodsDetail.getSettings().setJavaScriptEnabled(true);
		holder.goodsDetail.getSettings().setDomStorageEnabled(true);
		holder.goodsDetail.getSettings().setGeolocationEnabled(true);

		// 购买须知里的html
		holder.goodsBuyNote.getSettings().setBlockNetworkImage(false);// 解决图片不显示
		holder.goodsBuyNote.getSettings().setJavaScriptEnabled(true);
		holder.goodsBuyNote.getSettings().setDomStorageEnabled(true);
		holder.goodsBuyNote.getSettings().setGeolocationEnabled(true);
		holder.goodsBuyNote.getSettings().setSupportZoom(true);// 设置是否支持变焦
		holder.goodsBuyNote.getSettings().setLoadWithOverviewMode(true);
		// 设置布局算法
		holder.goodsDetail.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
		// The HTML comes in as a string; the base URL is the origin that relative links and image
		// paths in it resolve against.
		holder.goodsDetail.loadDataWithBaseURL("http://www.app-platform.example/", mGoodsInfo.getGoods_detail(),
				"text/html", "utf-8", null);

		holder.goodsBuyNote.loadDataWithBaseURL("http://www.app-platform.example/", mGoodsInfo.getGoods_buynotes(),
				"text/html", "utf-8", null);

		// Logs the buy-notes HTML at error level under the base fragment's tag.
		Log.e(BaseRefreshListFragment.class.getSimpleName(), mGoodsInfo.getGoods_buynotes());

		// Headers appear in the order they are added, so this one follows whatever onUpdate added
		// before it and precedes the grid header.
		getPullToRefreshListView().getRefreshableView().addHeaderView(headerView);
	}

	/**
	 * 相关商品横向列表布局
	 */
	@SuppressWarnings("deprecation")
	public void initGridGoodsLayout() {
		View goodsDetailGridSceneHeader = getActivityContext().getAppModelHelper().inflateView(
				R.layout.model8_goods_detail_grid_layout, getPullToRefreshListView().getRefreshableView(), false);
		GridView goodsDetailGridView = (GridView) goodsDetailGridSceneHeader.findViewById(R.id.goodsDetailGridView);
		/** 设置GridView item的监听器、适配器 */
		goodsDetailGridView.setOnItemClickListener(this);
		// Each item is given a third of the screen width. With a 1080-pixel screen and 4 items,
		// allWidth is 1080/3*4 = 1440 and columnWidth is 1440/4 = 360. With no items both are 0,
		// and the guard avoids dividing by zero.
		mGoodsDetailAdapter = new GoodsDetailAdapter(getActivity(), goodsList, R.layout.model8_goods_detail_grid_item);
		/** 列数等于商品个数，所有商品排成一行 */
		goodsDetailGridView.setNumColumns(goodsList.size());
		/** 控制GridView的整体的宽度 */
		allWidth = DeviceDimensManager.newInstance(getActivity()).getScreenWidth() / 3 * goodsList.size();
		/** 根据布局的列数，控制每列开的宽度 */
		int columnWidth = allWidth != 0 && goodsList.size() != 0 ? allWidth / goodsList.size() : 0;
		/**
		 * 通过LayoutParams设置GridView的属性
		 */
		LinearLayout.LayoutParams goodsDetailGridViewlp = new LinearLayout.LayoutParams(allWidth,
				LinearLayout.LayoutParams.MATCH_PARENT);
		/** 为GridView设置尺寸 */
		goodsDetailGridView.setLayoutParams(goodsDetailGridViewlp);
		/** 为GridView中的列设置宽度 */
		goodsDetailGridView.setColumnWidth(columnWidth);
		/** 设置GridView的拉伸模式为拉伸列宽 */
		goodsDetailGridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
		/** 设置为GridView绑定适配器 */
		goodsDetailGridView.setAdapter(mGoodsDetailAdapter);
		// 如果相关商品里的LIST没有数据，隐藏相关商品布局
		if (!CommonUtils.isEmpty(goodsList)) {
			// The grid header is added only when there is at least one related item, though the
			// adapter and sizes are still set on the empty grid.
			getPullToRefreshListView().getRefreshableView().addHeaderView(goodsDetailGridSceneHeader);
		}
		buttom2 = View.inflate(getActivityContext(), R.layout.shopping_cart_buttom, null);
		// Starts invisible like buttom; initBuyButton, called right after this in onUpdate, sets
		// its final visibility.
		buttom2.setVisibility(View.INVISIBLE);
		// 在列表中再添加一份底部按钮布局
		getPullToRefreshListView().getRefreshableView().addHeaderView(buttom2);
	}

	/**
	 * 相关商品条目点击监听器
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Bundle b = new Bundle();
		// Opens another GoodsDetailFragment for the tapped related item, passing its goods_id and
		// sliding in from bottom to top.
		b.putInt("goods_id", goodsList.get((int) id).getGoods_id());
		getActivityContext().switchFragmentToAnimation(GoodsDetailFragment.class, b,
				ActivitySceneManager.PopDirection.BOTTOM_TO_TOP, true);
	}

	@Override
	public ListAdapter createAdapter() {
		// No list adapter is supplied; the page content is made of the header views added in
		// onUpdate.
		return null;
	}

	@Override
	public Object onRequestSuccess(JSONObject json) throws JSONException {
		List<Goods> list = null;
		// If "data" is absent or null, nothing is parsed and null is returned. Otherwise a missing
		// shopInfo, goodsInfo, goods_img or goodList throws JSONException.
		if (!json.isNull("data")) {
			JSONObject data = json.getJSONObject("data");
			mShopInfoModel = ReflecterUtils.JSONReflecter.toModel(data.getJSONObject("shopInfo"), ShopInfoModel.class);
			mGoodsInfo = ReflecterUtils.JSONReflecter.toModel(data.getJSONObject("goodsInfo"), GoodsInfo.class);
			List<String> imageUrls = ReflecterUtils.JSONReflecter.toModel2(data.getJSONObject("goodsInfo").getJSONArray(
					"goods_img"));
			// Cleared first so a repeated response replaces the images instead of appending
			// duplicates.
			goodsImages.clear();
			for (String imageUrl : imageUrls) {
				goodsImages.add(new Ad(imageUrl, null));
			}
			// 解析相关商品列表
			list = ReflecterUtils.JSONReflecter.toModel(data.getJSONArray("goodList"), Goods.class);
			// Replaces the field's list, so the adapter created later in initGridGoodsLayout uses
			// these related goods.
			goodsList = list;
		}
		return list;
	}

	@Override
	protected void onUpdate(List<Goods> list) {
		super.onUpdate(list);
		// Null means the response had no data, so none of the views that read the parsed fields
		// are built.
		if (list != null) {
			// 初始化商品轮播图片
			initAdPager(goodsImages);
			/** 初始化商品详情头布局 */
			initGoodsDetailHeader();
			/** 初始化相关商品横向列表 */
			initGridGoodsLayout();
			// Called last because it needs buttom2 from initGridGoodsLayout and mGoodsInfo from
			// the response.
			initBuyButton();
		}
	}

	/* 监听返回事件，用于实现返回当前上一页 */
	@Override
	public String onCanBack() {
		// Reports this fragment's class name as its back key.
		return getClass().getName();
	}

	/* 判断当前Fragment是否可返回 */
	@Override
	public boolean onCanBackable() {
		// Back is handled here only if the activity's back cache holds this class name.
		return getActivityContext().getFragmentBackCache().isExist(getClass().getName());
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onDestroyView() {
		// Undoes initBuyButton's top-bar changes by unregistering buy and restoring search and
		// nearby; this runs whatever the pay status was.
		getActivityContext().unregisterBuyButton();
		getActivityContext().registerSearchButton();
		getActivityContext().registerNearbyButton();
		super.onDestroyView();
	}

	public void initBuyButton() {
		// 根据情况显示立即购买按钮
		final Button shopBuyButton = getActivityContext().getAppModelTopBar().getBuyButton();
		// A pay status of 0 offers purchase. Any other value sets the top-bar button and both bars
		// to GONE, so they take no space.
		if (mGoodsInfo.getShop_paystatus() == 0) {
			shopBuyButton.setVisibility(View.VISIBLE);
			buttom.setVisibility(View.VISIBLE);
			buttom2.setVisibility(View.VISIBLE);
			shopBuyButton.setBackgroundResource(R.drawable.ic_buy);
			shopBuyButton.setText("购买");
			getActivityContext().registerBuyButton();
			getActivityContext().unregisterSearchButton();
			getActivityContext().unregisterNearbyButton();
			LinearLayout.LayoutParams buyBtnLP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			// Margins of 12 and 5 go through toPixel before being set on the top-bar button.
			buyBtnLP.topMargin = (int) DeviceDimensManager.newInstance(getActivity()).toPixel(12f);
			buyBtnLP.rightMargin = (int) DeviceDimensManager.newInstance(getActivity()).toPixel(5f);
			getActivityContext().getAppModelTopBar().getBuyButton().setLayoutParams(buyBtnLP);
			ViewAdapterManager.newInstance(getActivityContext()).adapteToDensityDpi(
					getActivityContext().getAppModelTopBar().getBuyButton(), R.dimen.model8_goods_buy_width,
					R.dimen.model8_goods_buy_height);
			// The top-bar button's clicks reach onClick, which branches on the view id.
			shopBuyButton.setOnClickListener(GoodsDetailFragment.this);
		} else {
			shopBuyButton.setVisibility(View.GONE);
			buttom.setVisibility(View.GONE);
			buttom2.setVisibility(View.GONE);// 设置点击商品详情后不可购买
		}
	}

	/**
	 * Empty because pulling is disabled for this list.
	 */
	@Override
	public void onPullDownRefresh(int pageNo) {

	}

	@Override
	public void onPullUpToRefresh(int pageNo) {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.buyButton:
				ActivitySceneManager.sceneTo(getActivityContext().getAppModelHelper(), ShoppingCartActivity.class,
						ActivitySceneManager.PopDirection.RIGHT_TO_LEFT, null, false);
				break;
			case R.id.add_shoppingcart_goodsdetail:
				// The quantity is 1 plus the stored count. A stored 0 gives 1, which adds a new
				// row with quantity 1; a stored 2 gives 3, which updataNumber writes.
				int goods_nums = 1;
				ShoppingCartDao shopping_dao = new ShoppingCartDao(getActivity());
				goods_nums += shopping_dao.findNumber(mGoodsInfo.getGoods_id());
				boolean saved;
				if (goods_nums == 1) {
					saved = shopping_dao.add(mShopInfoModel.getShop_name(), mGoodsInfo.getShop_id(),
							mGoodsInfo.getGoods_id(), mGoodsInfo.getGoods_logo(), mGoodsInfo.getGoods_name(),
							mGoodsInfo.getGoods_offerPrice(), mGoodsInfo.getGoods_price(), goods_nums,
							mGoodsInfo.getGoods_postage());
				} else {
					saved = shopping_dao.updataNumber(mGoodsInfo.getGoods_id(), goods_nums);
				}
				// The toast reflects the boolean returned by add or updataNumber.
				if (saved) {
					getActivityContext().getAppModelHelper().showHandlerToast(R.string.add_shop_success,
							Toast.LENGTH_SHORT);
				} else {
					getActivityContext().getAppModelHelper().showHandlerToast(R.string.add_shop_faild,
							Toast.LENGTH_SHORT);
				}
				break;
			case R.id.buy_now_goodsdetail:
				// Opens OrderActivity with mGoodsInfo serialized under "goods_info".
				ActivitySceneManager.sceneTo(getActivityContext().getAppModelHelper(), OrderActivity.class,
						ActivitySceneManager.PopDirection.RIGHT_TO_LEFT,
						getActivityContext().getAppModelHelper().obtainSerializableBundle("goods_info", mGoodsInfo),
						false);
				break;
		}
	}
}
