/*
 * Parameter holder for the shop detail menu, built from a context alone, that adds one isCenter
 * flag to BaseMenuParams; the flag stays false until setCenter is called.
 */
package com.priritra.view.menu.shops.detail;

import android.content.Context;

import com.priritra.view.menu.base.BaseMenuParams;

public class ShopDetailMenuParams extends BaseMenuParams {
	private static final long serialVersionUID = 1L;
	private boolean isCenter;

	public ShopDetailMenuParams(Context context) {
		super(context);
	}

	public static ShopDetailMenuParams create(Context context) {
		return new ShopDetailMenuParams(context);
	}

	public boolean isCenter() {
		return isCenter;
	}

	public void setCenter(boolean isCenter) {
		this.isCenter = isCenter;
	}
}
