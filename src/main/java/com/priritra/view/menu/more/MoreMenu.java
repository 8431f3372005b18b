/*
 * Menu subclass that adds no behavior of its own; create is a static shorthand that passes the
 * params to the BaseMenu constructor.
 */
package com.priritra.view.menu.more;

import com.priritra.view.menu.base.BaseMenu;
import com.priritra.view.menu.base.BaseMenuParams;

public class MoreMenu extends BaseMenu {

	public MoreMenu(BaseMenuParams params) {
		super(params);
	}
	public static MoreMenu create(BaseMenuParams params) {
		return new MoreMenu(params);
	}
}
