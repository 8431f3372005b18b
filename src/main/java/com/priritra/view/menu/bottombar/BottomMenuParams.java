/*
 * Menu params for the bottom bar, adding the side of the button where the icon goes. The
 * constructor copies this side from the MenuType, and AppModelBottomBar reads it when placing the
 * drawable.
 */
package com.priritra.view.menu.bottombar;

import android.content.Context;

import com.priritra.view.menu.base.BaseMenuParams;
import com.priritra.view.menu.factory.AbMenuFactory;

public class BottomMenuParams extends BaseMenuParams {

    public static final String TAG = BottomMenuParams.class.getSimpleName();

    private static final long serialVersionUID = 1L;

    // 设置图片的位置
    private AppModelBottomBar.DrawableLocation location;

    public BottomMenuParams(Context context, AbMenuFactory.MenuType type) {
        super(context, type);
        // Runs after the superclass constructor. If obtainDrawableLocation returns null, the bar's
        // setDrawableLocation switch throws later.
        this.setDrawableLocation(type.obtainDrawableLocation());
    }

    public static BottomMenuParams create(Context context, AbMenuFactory.MenuType type) {
        return new BottomMenuParams(context, type);
    }

    public AppModelBottomBar.DrawableLocation getDrawableLocation() {
        return location;
    }

    public void setDrawableLocation(AppModelBottomBar.DrawableLocation location) {
        this.location = location;
    }

}
