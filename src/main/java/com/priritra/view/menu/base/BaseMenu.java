/*
 * Concrete AbMenu that stores the BaseMenuParams given to its constructor and returns that same
 * object from getParams.
 */
package com.priritra.view.menu.base;

import com.priritra.view.menu.factory.AbMenu;

public class BaseMenu extends AbMenu<BaseMenuParams> {

	private BaseMenuParams params;
	
	public BaseMenu(BaseMenuParams params){
		this.params = params;
	}

	@Override
	public BaseMenuParams getParams() {
		return params;
	}
}
