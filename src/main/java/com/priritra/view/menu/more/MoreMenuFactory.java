/*
 * Singleton factory that builds MoreMenu objects: createMenu wraps the context and menu type in
 * MoreMenuParams, then hands those params to MoreMenu.create.
 */
package com.priritra.view.menu.more;

import android.content.Context;

import com.priritra.view.menu.factory.AbMenuFactory;

public class MoreMenuFactory extends AbMenuFactory<AbMenuFactory.MenuType, MoreMenu> {
	/**
	 * Built eagerly when the class loads; the private constructor makes getInstance the only way
	 * to reach it.
	 */
	private static final MoreMenuFactory instance = new MoreMenuFactory();
	public static final int MORE_LOGIN_ID = 33, MORE_ORDER_ID = 34, MORE_RECOMMEND_ID = 35, MORE_NEARBY_SEARCH_ID = 36, MORE_CODE_SCAN_ID = 37, MORE_CODE_APP_ID = 38, MORE_ABOUT_US_ID = 39, SHOP_CART_ID = 40;

	private MoreMenuFactory() {
	}

	public static MoreMenuFactory getInstance() {
		return instance;
	}

	@Override
	public MoreMenu createMenu(Context ctx, AbMenuFactory.MenuType menuType) {
		return MoreMenu.create(MoreMenuParams.create(ctx, menuType));
	}
}
