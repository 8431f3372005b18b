/*
 * Turns network response text into parsed results: live and cached responses both pass through
 * onParser, which builds a JSONObject and hands it to the subclass's onSuccess, while network
 * errors go to onFailed.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.net.interfaces;

import android.util.Log;

import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.net.base.HttpExecutor.OnNetworkReadListener;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.net.base.HttpExecutor.OnNetworkReadListener.NetworkErrorType;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class HttpJsonHandler implements
		OnNetworkReadListener<Object> {

	public static final String TAG = "HttpJsonHandler";

	@Override
	public Object onReadedFinish(String reuslts) {
		Log.i(TAG, "onReadedFinish:" + reuslts);
		return onParser(reuslts);
	}

	/**
	 * A JSONException from parsing or from onSuccess is only printed, and null is returned, so
	 * callers see malformed JSON as a null result.
	 */
	public Object onParser(String reuslts) {
		Object result = null;
		try {
			result = onSuccess(obtainJSONObject(reuslts));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}

	public abstract Object onSuccess(JSONObject jsonObj) throws JSONException;

	public JSONObject obtainJSONObject(String msg) throws JSONException {
		return new JSONObject(msg);
	}

	@Override
	public Object onReadedCacheFinish(String reuslts) {
		Log.i(TAG, "onReadedCacheFinish:" + reuslts);
		// Cached text is parsed exactly like a live response.
		return onParser(reuslts);
	}

	@Override
	public void onError(NetworkErrorType e) {
		onFailed(e);
	}

	public abstract void onFailed(NetworkErrorType e);

}
