package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.base.interfaces;

import android.view.View;

/**
 * 列表项数据加载
 */
public interface ILoadViewData<T, V> {

	/**
	 * 把一项数据填入列表项视图
	 */
	void onLoadInflaterData(View convertView, V data);

	/**
	 * 刷新第 page 页的数据，成功返回 true
	 */
	boolean refreshData(int page, T dataList);
}
