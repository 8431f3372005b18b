/*
 * Shows the current user's orders in a pull-to-refresh list that loads one page at a time.
 * loadOrderList requests page mPage for the stored account's user id. orderListHandler turns the
 * "data" array into OldOrder models, hands them to the adapter with the page number, moves mPage
 * forward, and stops the refresh indicator in onFinish. Starting the activity or pulling down
 * resets mPage to 1, and pulling up asks for the next page. Each row shows the image, description
 * and total price, and rows with a non-zero status get a button that converts the OldOrder into an
 * Order and opens the payment screen.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.activity.more.order;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.R;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.app.Globals;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.base.activity.BaseContentActivity;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.base.adapter.BaseViewAdapter;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.base.holder.BaseViewHolder;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.manager.ViewAdapterManager;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.model.Order;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.model.OrderInfo;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.model.UserInfo;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.model.old.OldOrder;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.net.utils.AppModelHttpClient;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.net.utils.SimpleJsonHttpResponseHandler;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.utils.ActivityJumper;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.utils.ReflecterUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 我的订单
 */
public class MyOrderActivity extends BaseContentActivity implements
		PullToRefreshBase.OnRefreshListener2<ListView>, AdapterView.OnItemClickListener {

	/**
	 * Holds the row views of my_order_list_item, filled by findViewById from the given row view.
	 */
	public static class MyOrderViewHoler extends BaseViewHolder {
		public ImageView goodsImage;
		public TextView goodsName;
		public TextView goodsTotalPrice;
		public Button orderPay;

		@Override
		public void findViewById(View view) {
			goodsImage = (ImageView) view.findViewById(R.id.orderImage);
			goodsName = (TextView) view.findViewById(R.id.nameText);
			goodsTotalPrice = (TextView) view.findViewById(R.id.totalPriceNumText);
			orderPay = (Button) view.findViewById(R.id.statusBtn);
		}
	}

	private static class OrderListAdapter extends
			BaseViewAdapter<List<OldOrder>, OldOrder> {

		public OrderListAdapter(Context context,
				List<OldOrder> list, int layoutId) {
			super(context, list, layoutId);
		}

		@Override
		public void onLoadInflaterData(View convertView, final OldOrder data) {

			// A new holder is built and its views looked up on every bind.
			MyOrderViewHoler holder = new MyOrderViewHoler();
			holder.findViewById(convertView);

			Globals.extraImageLoader.displayImage(data.getGoods_picture(),
					holder.goodsImage);
			/*
			 * 这里的订单显示默认显示为固定的 default_list_item_width和default_list_item_height
			 */
			ViewAdapterManager.newInstance(getActivityContext())
					.adapteToDensityDpi(holder.goodsImage,
							R.dimen.default_list_item_width,
							R.dimen.default_list_item_height);
			holder.goodsName.setText(data.getOrder_description());
			holder.goodsTotalPrice.setText(getActivityContext().getString(
					R.string.format_total_price, data.getOrder_price(),
					data.getGoods_num()));

			final Button btn = holder.orderPay;
			// A non-zero status enables the button with the pay label. Status 0 disables it, shows
			// the paid label and clears the listener, so a reused row view cannot keep an earlier
			// row's pay action.
			if (data.getOrder_status() != 0) {
				btn.setEnabled(true);
				btn.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Order order = convertOrder(data);
						// 我的订单里的待付款，点击后要跳到PayOrderActivity
						ActivityJumper.jumpToPayOrderActivity(
								getActivityContext(), order);
					}
				});
				btn.setText(getActivityContext().getString(
						R.string.wait_for_pay));
			} else {
				btn.setEnabled(false);
				btn.setOnClickListener(null);
				btn.setText(getActivityContext().getString(R.string.payed));
			}
		}
	}

	/**
	 * Builds new Order, UserInfo and OrderInfo objects. Shipping details go into UserInfo, and the
	 * description, goods, price and id go into OrderInfo. The status is stored as text in the
	 * user's extension field, so status 1 becomes "1".
	 */
	public static Order convertOrder(OldOrder oldOrder) {
		Order order = new Order();
		UserInfo userinfo = new UserInfo();
		OrderInfo orderinfo = new OrderInfo();
		
		userinfo.setUser_extension1(String.valueOf(oldOrder.getOrder_status()));
		userinfo.setUser_shippingName(oldOrder.getUser_shippingName());
		userinfo.setUser_shippingPhone(oldOrder.getUser_shippingPhone());
		userinfo.setUser_shippingAddress(oldOrder.getUser_shippingAddress());
		userinfo.setUser_shippingCode(oldOrder.getUser_shippingCode());
		
		orderinfo.setOrder_description(oldOrder.getOrder_description());
		orderinfo.setGoods_introduction(oldOrder.getGoods_introduce());
		orderinfo.setGoods_num(oldOrder.getGoods_num());
		orderinfo.setOrder_price(oldOrder.getOrder_price());
		orderinfo.setOrder_id(oldOrder.getOrder_id());
		
		order.setUserInfo(userinfo);
		order.setOrderInfo(orderinfo);
		return order;
	}

	private PullToRefreshListView mListView;
	private OrderListAdapter mAdapter;

	private List<OldOrder> orders = new ArrayList<OldOrder>();

	/**
	 * The next page to request, starting at 1.
	 */
	protected int mPage;

	private AsyncHttpResponseHandler orderListHandler = new SimpleJsonHttpResponseHandler() {
		@Override
		public void onFinish() {
			mListView.onRefreshComplete();
		}

		@Override
		public void onSuccess(JSONObject response) {
			try {
				int status = response.getInt("status");
				System.out.println("订单返回数据:"+ response.toString());
				// A status of 0 means success. Otherwise the server message is shown and mPage
				// stays the same, so the next pull-up asks for the same page again.
				if (status == 0) {
					List<OldOrder> orderList = ReflecterUtils.JSONReflecter
							.toModel(response.getJSONArray("data"),
									OldOrder.class);
					// The adapter gets the page number before the increment. For example, after
					// page 1 loads, mPage becomes 2, and a pull-up then requests page 2.
					mAdapter.refreshData(mPage, orderList);
					mPage++;
				} else {
					getAppModelHelper().showLongToast(
							response.getString("message"));
				}
			} catch (Exception e) {
				Log.e("getOrderList", e.toString());
				// Parse errors go to the failure path, so onFailure shows the load-failed toast.
				sendFailureMessage(e, e.toString());
			}
		}

		@Override
		public void onFailure(Throwable t, String content) {
			super.onFailure(t, content);
			getAppModelHelper().showShortToast(R.string.request_my_order_fail);
		}
	};

	private void loadOrderList() {
		// The stored account's numeric user id is sent as text along with the current page.
		AppModelHttpClient
				.getOrderList(String.valueOf(Globals.preferenceUtils
						.getAppAccount().getUser_id()), mPage,
						orderListHandler);
	}

	public void initMyOrderList() {
		mPage = 1;

		mAdapter = new OrderListAdapter(this, orders,
				R.layout.my_order_list_item);
		mListView = (PullToRefreshListView) getExtraView().findViewById(
				R.id.refreshList);
		// The indicator appears before the refresh listener is attached, so no load starts here;
		// the first request comes from onStart.
		mListView.setRefreshing();
		// BOTH turns on pull-down (reload from page 1) and pull-up (next page).
		mListView.setMode(PullToRefreshBase.Mode.BOTH);
		mListView.setOnRefreshListener(this);
		mListView.setOnItemClickListener(this);

		mListView.setAdapter(mAdapter);
		ListView actualListView = mListView.getRefreshableView();
		actualListView.setDivider(new ColorDrawable(getResources().getColor(
				R.color.list_divider_color)));
		actualListView.setDividerHeight(1);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewToContainer(R.layout.activity_my_order);
		registerBackButton();
		setTopBarTitle(R.string.my_order, Color.WHITE, 22);
		getAppModelTopBar().setBackgroundResource(
				R.drawable.top_bar_background_2);
		initMyOrderList();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
	}

	@Override
	public void onPullDownToRefresh(final PullToRefreshBase<ListView> refreshView) {
		// 在这里处理下拉刷新
		String label = DateUtils.formatDateTime(this,
				System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
						| DateUtils.FORMAT_SHOW_DATE
						| DateUtils.FORMAT_ABBREV_ALL);

		// Update the LastUpdatedLabel
		refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
		// Going back to page 1 makes the pull-down reload the list from the start.
		mPage = 1;
		loadOrderList();
	}

	/**
	 * Uses mPage as it stands, which already points past the last page that loaded.
	 */
	@Override
	public void onPullUpToRefresh(final PullToRefreshBase<ListView> refreshView) {
		// 在这里处理上拉加载更多
		loadOrderList();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops the shared image loader when this screen is destroyed.
		Globals.extraImageLoader.stop();
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Runs on every start, including a return from the payment screen, so the list reloads
		// from page 1 with current statuses.
		mPage = 1;
		loadOrderList();
	}
}
