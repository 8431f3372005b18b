/*
 * Renders an order's goods grouped by shop. setMapData inflates one block per shop key, fills it
 * with a row per item from createItem, and totals quantity, price and postage for that shop. Rows
 * inside a shop are separated by a small divider and shop blocks by a larger one. Each item row
 * shows its quantity read-only, with the plus and minus buttons hidden.
 */
package com.priritra.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.app.Globals;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.model.NewOrderInfo;
import com.viewpagerindicator.R;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/**
 * 订单中的商品，按店铺分块显示（与NewOrderActivity的确认订单同样的布局）
 */
public class GoodsDetailView extends LinearLayout {

	public GoodsDetailView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	/**
	 * @param mapData 店铺名 -> 该店铺的商品
	 */
	public void setMapData(Map<String, List<NewOrderInfo>> mapData) {
		// Clears earlier blocks so a second call replaces the display instead of appending to it.
		removeAllViews();
		int index = 0;
		for (String shopName : mapData.keySet()) {
			List<NewOrderInfo> list = mapData.get(shopName);
			View shopView = View.inflate(getContext(), R.layout.order_listview, null);
			LinearLayout items = (LinearLayout) shopView.findViewById(R.id.ln_order_shopcart);
			// Per-shop totals, reset for each shop: count sums getGoods_num, money sums
			// getGoods_priceSum and postage sums getGoods_postage over the shop's items.
			int count = 0;
			double money = 0;
			// A postage total of exactly 0 is shown as free delivery; any other total is rounded
			// to two places.
			double postage = 0;
			for (int i = 0; i < list.size(); i++) {
				NewOrderInfo info = list.get(i);
				count += info.getGoods_num();
				money += info.getGoods_priceSum();
				postage += info.getGoods_postage();
				// Dividers go only between items, so a shop with three items gets two.
				if (i > 0) {
					items.addView(View.inflate(getContext(), R.layout.divider_item_small, null));
				}
				items.addView(createItem(info));
			}
			((TextView) shopView.findViewById(R.id.tv_order_storename)).setText("店铺：" + shopName);
			((TextView) shopView.findViewById(R.id.tv_order_count)).setText(count + "");
			((TextView) shopView.findViewById(R.id.tv_money_order_item)).setText("￥" + round(money));
			((TextView) shopView.findViewById(R.id.tv_order_posttage)).setText(postage == 0 ? "快递  免邮" : "快递  ￥" + round(postage));
			// Every shop block except the first is preceded by a divider.
			if (index > 0) {
				addView(View.inflate(getContext(), R.layout.divider_item, null));
			}
			addView(shopView);
			index++;
		}
	}

	private View createItem(NewOrderInfo info) {
		View item = View.inflate(getContext(), R.layout.order_item, null);
		Globals.extraImageLoader.displayImage(info.getGoods_picture(), (ImageView) item.findViewById(R.id.iv_icon_order_model8));
		((TextView) item.findViewById(R.id.tv_title_order_model8)).setText(info.getGoods_name());
		((TextView) item.findViewById(R.id.tv_price_order_model8)).setText("￥" + info.getGoods_price());
		// 已下单的商品只显示数量，不可修改
		EditText number = (EditText) item.findViewById(R.id.et_number_order_model8);
		number.setText(info.getGoods_num() + "");
		number.setEnabled(false);
		number.setVisibility(View.VISIBLE);
		item.findViewById(R.id.bt_addnum_order_model8).setVisibility(View.GONE);
		item.findViewById(R.id.bt_lessonnum_order_model8).setVisibility(View.GONE);
		return item;
	}

	private static double round(double value) {
		// BigDecimal.valueOf uses the double's shortest decimal form, so 12.345 rounds half up to
		// 12.35, whereas scaling the raw double by 100 and rounding gives 12.34.
		return BigDecimal.valueOf(value).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
	}
}
