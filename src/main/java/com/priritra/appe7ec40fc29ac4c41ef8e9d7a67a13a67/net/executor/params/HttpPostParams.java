/*
 * Collects POST form fields as an ordered list of name-value pairs, with no default fields.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.net.executor.params;

import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.net.base.AbHttpParams;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class HttpPostParams extends AbHttpParams<List<NameValuePair>> {

	private List<NameValuePair> values = new ArrayList<NameValuePair>();


	@Override
	public void clear() {
		values.clear();
	}

	@Override
	public List<NameValuePair> get() {
		return values;
	}

	@Override
	public HttpPostParams put(String key, String value) {
		// Duplicate keys are kept as separate pairs in insertion order, and get() returns this
		// same live list.
		values.add(new BasicNameValuePair(key, value));
		return this;
	}
}
