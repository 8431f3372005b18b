/*
 * Singleton factory that turns a MenuType into a BottomMenu. It builds BottomMenuParams from the
 * context and the type, then wraps them, so the type alone decides the name, tag, drawable and
 * icon position. The int constants are fixed numbers from 0 to 10 exposed for callers. createMenu
 * does not use them.
 */
package com.priritra.view.menu.bottombar;

import android.content.Context;

import com.priritra.view.menu.factory.AbMenuFactory;

public class BottomMenuFactory extends AbMenuFactory<AbMenuFactory.MenuType, BottomMenu> {

    public static final String TAG = BottomMenuFactory.class.getSimpleName();

    public static final int INDEX_ID = 0;
    public static final int SHOPS_ID = 1;
    public static final int NEARBY_ID = 2;
    public static final int VEDIO_ID = 3;
    public static final int MORE_ID = 4;
    public static final int NEWS_TOP_ID = 5;
    public static final int WEIBO_TOP_ID = 6;
    public static final int WEIXIN_TOP_ID = 7;
    public static final int DIAL_DIALER_ID = 8;
    public static final int DIAL_CALLLOG_ID = 9;
    public static final int DIAL_CONTACTS_ID = 10;

    /**
     * Created eagerly when the class loads, so getInstance never returns null. The private
     * constructor prevents other instances.
     */
    private static BottomMenuFactory instance = new BottomMenuFactory();

    private BottomMenuFactory() {
    }

    public static final BottomMenuFactory getInstance() {
        return instance;
    }

    @Override
    public BottomMenu createMenu(Context context, MenuType type) {
        return BottomMenu.create(BottomMenuParams.create(context, type));
    }
}
