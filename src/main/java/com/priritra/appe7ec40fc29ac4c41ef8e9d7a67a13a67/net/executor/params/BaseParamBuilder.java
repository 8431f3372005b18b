/*
 * Builds the request parameters sent with every request: the current app user id and a fixed type
 * of "1".
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.net.executor.params;

import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.app.Globals;
import com.loopj.android.http.RequestParams;

public class BaseParamBuilder implements IParamBuilder {

	public static final String KEY_APP_USER_ID = "AppUserID";
	public static final String KEY_TYPE = "type";

	/**
	 * A single instance is reused, so each buildParam call overwrites both keys on the same object
	 * and returns it.
	 */
	private final RequestParams params = new RequestParams();

	@Override
	public RequestParams buildParam() {
		
		params.put(KEY_APP_USER_ID, Globals.appUserId);
		params.put(KEY_TYPE, "1");
		
		return params;
	}
	

}
