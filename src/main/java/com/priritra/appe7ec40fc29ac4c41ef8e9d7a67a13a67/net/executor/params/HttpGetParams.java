/*
 * Collects GET query parameters in a map, seeded with a user id and a type of "1", and renders
 * them as a URL-encoded query string.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.net.executor.params;

import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.app.Globals;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.net.base.AbHttpParams;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class HttpGetParams extends AbHttpParams<Map<String, String>> {

	private Map<String, String> params = new HashMap<String, String>();

	public HttpGetParams() {
		
		// clear() removes these defaults too.
		put(BaseParamBuilder.KEY_APP_USER_ID, Globals.appUserId);
		put(BaseParamBuilder.KEY_TYPE, "1");
		
	}

	@Override
	public void clear() {
		params.clear();
	}

	public String convert() {
		StringBuffer urlBuffer = new StringBuffer();
		// HashMap iteration order is unspecified, so the order of parameters in the string can
		// vary.
		Set<String> keySet = params.keySet();
		urlBuffer.append("?");
		try {
			for (String key : keySet) {
				// For example, {a="x y"} gives "?a=x+y&". Keys are not encoded, and a null value
				// becomes the text "null".
				urlBuffer.append(key + "=" + URLEncoder.encode(String.valueOf(params.get(key)), "UTF-8") + "&");
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// drop the trailing '&' (or the lone '?' when there are no params)
		urlBuffer.replace(urlBuffer.length() - 1, urlBuffer.length(), "");
		return urlBuffer.toString();
	}

	@Override
	public Map<String, String> get() {
		return params;
	}

	@Override
	public HttpGetParams put(String key, String value) {
		// An existing key is overwritten.
		params.put(key, value);
		return this;
	}
}
