/*
 * A menu bar that lists "more" entries in a ListView, inflated from the layout that the
 * constructors pass to the base class. bindView looks up the list and makes this bar its
 * item-click listener. addMoreMenus then wraps the given entries in an adapter, which shows each
 * one as a TextView with a name, id, tag and start icon. addMoreMenus reads the list field that
 * bindView sets, so it only works after binding.
 */
package com.priritra.view.menu.more;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.base.adapter.BaseViewAdapter;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.utils.CommonUtils;
import com.priritra.view.menu.base.BaseMenuBar;
import com.viewpagerindicator.R;

import java.util.List;

public class MoreMenuBar extends BaseMenuBar {
	private ListView mMoreMenuList;
	private MoreMenuAdapter mMoreMenuAdapter;
	public MoreMenuBar(Context context) {
		super(context, R.layout.model8_more_menu_bar);
	}

	public MoreMenuBar(Context context, AttributeSet attrs) {
		super(context, attrs, R.layout.model8_more_menu_bar);
	}

	@Override
	public View bindView(View parentView) {
		mMoreMenuList = (ListView) parentView.findViewById(R.id.moreMenuList);
		// Item clicks are handled by the bar itself, through the listener type that BaseMenuBar
		// implements.
		mMoreMenuList.setOnItemClickListener(this);
		return parentView;
	}

	public void addMoreMenus(List<MoreMenu> moreMenus) {
		// Each call builds a new adapter, so the given entries replace any list set before; they
		// are not appended.
		mMoreMenuAdapter = new MoreMenuAdapter(getContext(), moreMenus, R.layout.model8_more_menu_item);
		mMoreMenuList.setAdapter(mMoreMenuAdapter);
	}

	/**
	 * 默认适配器
	 */
	@SuppressLint("NewApi")
	public static class MoreMenuAdapter extends BaseViewAdapter<List<MoreMenu>, MoreMenu> {
		private TextView mMoreItem;

		public MoreMenuAdapter(Context context, List<MoreMenu> menus, int layoutId) {
			super(context, menus, layoutId);
		}

		@Override
		public void onLoadInflaterData(View convertView, MoreMenu menu) {
			// The item layout's root view is itself cast to TextView; no child lookup happens
			// here.
			mMoreItem = (TextView) convertView;
			// Entries that CommonUtils treats as empty leave the view's text, id, tag and icon
			// untouched.
			if (!CommonUtils.isEmpty(menu)) {
				mMoreItem.setText(menu.getParams().getName());
				mMoreItem.setId(menu.getParams().getId());
				mMoreItem.setTag(menu.getParams().getTag());
				// A relative start drawable sits on the left in left-to-right layouts and on the
				// right in right-to-left ones.
				mMoreItem.setCompoundDrawablesRelativeWithIntrinsicBounds(CommonUtils.obtainDrawable(getActivityContext(), menu.getParams().getDrawableId()), null, null, null);
			}
		}

	}
}
