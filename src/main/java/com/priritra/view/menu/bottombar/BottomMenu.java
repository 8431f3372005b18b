/*
 * Wraps menu params as a bottom-bar menu. create accepts only BottomMenuParams, the type
 * AppModelBottomBar casts params to.
 */
package com.priritra.view.menu.bottombar;

import com.priritra.view.menu.base.BaseMenu;
import com.priritra.view.menu.base.BaseMenuParams;

public class BottomMenu extends BaseMenu {
    public BottomMenu(BaseMenuParams params) {
        super(params);
    }

    public static BottomMenu create(BottomMenuParams params) {
        return new BottomMenu(params);
    }
}
