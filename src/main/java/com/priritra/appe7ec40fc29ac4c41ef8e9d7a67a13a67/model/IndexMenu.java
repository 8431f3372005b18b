/*
 * Extends the menu base type with one int, typeOneID, which stays 0 until it is set.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.model;

public class IndexMenu extends BaseTypeMenuModel {
	private static final long serialVersionUID = 1L;
	
	public int typeOneID;

	public int getTypeOneID() {
		return typeOneID;
	}

	public void setTypeOneID(int typeOneID) {
		this.typeOneID = typeOneID;
	}
}
