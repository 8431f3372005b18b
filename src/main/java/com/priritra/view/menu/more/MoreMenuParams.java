/*
 * Parameter holder for MoreMenu that passes the context and menu type straight to BaseMenuParams
 * and adds no fields of its own.
 */
package com.priritra.view.menu.more;

import android.content.Context;

import com.priritra.view.menu.base.BaseMenuParams;
import com.priritra.view.menu.factory.AbMenuFactory;

public class MoreMenuParams extends BaseMenuParams {

	/**
	 * Fixed serialization version identifier for this params class.
	 */
	private static final long serialVersionUID = 1L;
	public MoreMenuParams(Context ctx, AbMenuFactory.MenuType mType) {
		super(ctx, mType);
	}
	public static MoreMenuParams create(Context ctx, AbMenuFactory.MenuType mType) {
		return new MoreMenuParams(ctx, mType);
	}

}
