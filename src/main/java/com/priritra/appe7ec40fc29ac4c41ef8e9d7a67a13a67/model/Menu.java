/*
 * Stores a menu name and an int use flag, and prints both from toString.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.model;

public class Menu extends AbModel {
	private static final long serialVersionUID = 1L;
	
	public int isUse;
	public String menuName;
	
	public int getIsUse() {
		return isUse;
	}
	public String getMenuName() {
		return menuName;
	}
	public void setIsUse(int isUse) {
		this.isUse = isUse;
	}
	public void setMenuName(String menuName) {
		this.menuName = menuName;
	}
	@Override
	public String toString() {
		// The name is printed before the flag, which is the reverse of their declaration order.
		return "Menu [menuName=" + menuName + ", isUse=" + isUse + "]";
	}
}
