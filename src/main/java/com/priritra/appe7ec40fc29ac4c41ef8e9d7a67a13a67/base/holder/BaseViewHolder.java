package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.base.holder;

import android.view.View;

/**
 * 控件持有者基类
 */
public abstract class BaseViewHolder {

	/**
	 * 从根视图中查找控件
	 */
	public abstract void findViewById(View view);
}
