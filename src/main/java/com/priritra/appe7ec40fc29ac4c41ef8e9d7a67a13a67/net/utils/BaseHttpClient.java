/*
 * Sends GET and POST requests through one shared asynchronous client. Each relative path is turned
 * into a full URL on a configurable host, and that URL is logged before the request is dispatched.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.net.utils;

import android.util.Log;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

public final class BaseHttpClient {
    /**
     * One client instance is created once and shared by every call from both methods.
     */
    private static AsyncHttpClient client = new AsyncHttpClient();

    public static void get(String url, RequestParams params, AsyncHttpResponseHandler responseHandler) {
        // params may carry passwords, so only the URL is logged
        Log.e("BaseHttpClient-get", "###URL = " + getAbsoluteUrl(url));
        client.get(getAbsoluteUrl(url), params, responseHandler);
    }

    public static void post(String url, RequestParams params, AsyncHttpResponseHandler responseHandler) {
        Log.e("BaseHttpClient-post", "###URL = " + getAbsoluteUrl(url));
        client.post(getAbsoluteUrl(url), params, responseHandler);
    }

    private static String getAbsoluteUrl(String relativeUrl) {
        // The host is read from the app.shop.host system property on each call and falls back to
        // the built-in default. The path is appended with no separator, so the host must end in a
        // slash and a path starting with a slash yields a double slash.
        return System.getProperty("app.shop.host", "http://www.shopapi.example/") + relativeUrl;
    }
}
