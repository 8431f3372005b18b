/*
 * Adds a public second-level type id, with a getter and setter, to the BaseTypeMenuModel it
 * extends.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.model;

public class TypeTwoMenu extends BaseTypeMenuModel {
	private static final long serialVersionUID = 1L;
	public int typeTwoID;

	public int getTypeTwoID() {
		return typeTwoID;
	}

	public void setTypeTwoID(int typeTwoID) {
		this.typeTwoID = typeTwoID;
	}
	
	
}
