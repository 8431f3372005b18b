/*
 * Abstract menu base, giving typed access to its BaseMenuParams subclass.
 */
package com.priritra.view.menu.factory;

import com.priritra.view.menu.base.BaseMenuParams;

/**
 * 菜单抽像类
 */
public abstract class AbMenu<V extends BaseMenuParams> {

    public AbMenu() {
    }

    // 获取菜单参数类
    public abstract V getParams();
}
