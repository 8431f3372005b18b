/*
 * Menu subclass that adds no behavior of its own; create simply forwards the given params to the
 * BaseMenu constructor.
 */
package com.priritra.view.menu.shops.detail;

import com.priritra.view.menu.base.BaseMenu;
import com.priritra.view.menu.base.BaseMenuParams;

public class ShopDetailMenu extends BaseMenu {

	public ShopDetailMenu(BaseMenuParams params) {
		super(params);
	}

	public static ShopDetailMenu create(BaseMenuParams params) {
		return new ShopDetailMenu(params);
	}

}
