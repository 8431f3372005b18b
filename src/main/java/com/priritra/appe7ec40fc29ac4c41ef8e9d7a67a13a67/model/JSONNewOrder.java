/*
 * Bundles a string user id, an int user id and a list of JSONdetails lines into one order payload,
 * using private fields and plain accessors.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.model;

import java.util.List;

public class JSONNewOrder {
	private String AppUserID;

	/**
	 * The list is stored and returned by reference and stays null until setDetails is called.
	 */
	private List<JSONdetails> details;

	private int UserID;

	public String getAppUserID() {
		return AppUserID;
	}

	public List<JSONdetails> getDetails() {
		return details;
	}

	public int getUserID() {
		return UserID;
	}

	public void setAppUserID(String appUserID) {
		AppUserID = appUserID;
	}

	public void setDetails(List<JSONdetails> details) {
		this.details = details;
	}

	public void setUserID(int userID) {
		UserID = userID;
	}

}
