/*
 * A menu bar that lists shop-detail entries in an AMListView and handles item clicks itself.
 * createShopDetailMenus builds one entry from an icon resource, a name and a centering flag. It
 * does this through ShopDetailMenuParams, and the result is what the adapter later casts back.
 * addShopDetailMenus installs a new adapter over the list that bindView looked up, so binding must
 * come first. For each row, the adapter finds the item TextView by id, then applies centering, the
 * optional icon and the name in that order.
 */
package com.priritra.view.menu.shops.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.base.adapter.BaseViewAdapter;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.utils.CommonUtils;
import com.priritra.view.AMListView;
import com.priritra.view.menu.base.BaseMenuBar;
import com.viewpagerindicator.R;

import java.util.List;

public class ShopDetailMenuBar extends BaseMenuBar {
	public final static String TAG = "ShopDetailMenuBar";
	private AMListView mShopDetailMenuList;
	private ShopDetailMenuAdapter mShopDetailMenuAdapter;

	public ShopDetailMenuBar(Context context) {
		super(context, R.layout.model8_shops_detail_menu_layout);
	}

	public ShopDetailMenuBar(Context context, AttributeSet attrs) {
		super(context, attrs, R.layout.model8_shops_detail_menu_layout);
	}

	@Override
	public View bindView(View parentView) {
		mShopDetailMenuList = (AMListView) parentView.findViewById(R.id.shopDetailMenuList);
		mShopDetailMenuList.setOnItemClickListener(this);
		return parentView;
	}

	public void addShopDetailMenus(List<ShopDetailMenu> shopDetailMenus) {
		// Every call replaces the adapter, so earlier entries are dropped rather than merged.
		mShopDetailMenuAdapter = new ShopDetailMenuAdapter(getContext(), shopDetailMenus, R.layout.model8_shops_detail_menu_item);
		mShopDetailMenuList.setAdapter(mShopDetailMenuAdapter);

	}

	public ShopDetailMenu createShopDetailMenus(int drawableId, String name, boolean isCenter) {
		// The params get the bar's context and are logged before being wrapped into a menu entry.
		ShopDetailMenuParams sParams = ShopDetailMenuParams.create(getContext());
		sParams.setDrawableId(drawableId);
		sParams.setName(name);
		sParams.setCenter(isCenter);
		Log.i(TAG, sParams.toString());
		return ShopDetailMenu.create(sParams);
	}

	public static class ShopDetailMenuAdapter extends BaseViewAdapter<List<ShopDetailMenu>, ShopDetailMenu> {
		private TextView mShopDetailMenuText;

		public ShopDetailMenuAdapter(Context context, List<ShopDetailMenu> sList, int layoutId) {
			super(context, sList, layoutId);
		}

		@Override
		public void onLoadInflaterData(View convertView, ShopDetailMenu menu) {
			mShopDetailMenuText = (TextView) convertView.findViewById(R.id.shopDetailMenuItem);
			// The cast requires every entry's params to be ShopDetailMenuParams, as
			// createShopDetailMenus produces; other params types throw ClassCastException.
			ShopDetailMenuParams sParams = (ShopDetailMenuParams) menu.getParams();
			// Only a true flag changes gravity; false leaves whatever gravity the view already
			// has.
			if (sParams.isCenter()) {
				mShopDetailMenuText.setGravity(Gravity.CENTER);
			}
			// Zero is never a valid Android resource id, so it stands for "no icon" and skips the
			// drawable call.
			if (sParams.getDrawableId() != 0) {
				mShopDetailMenuText.setCompoundDrawablesRelativeWithIntrinsicBounds(CommonUtils.obtainDrawable(getActivityContext(), sParams.getDrawableId()), null, null, null);
			}
			mShopDetailMenuText.setText(sParams.getName());
		}
	}
}
