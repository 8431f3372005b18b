/*
 * A JSON response handler that records whether its request is running, logs the body of successful
 * responses and logs the exception on failure; subclasses can override these callbacks.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.net.utils;

import android.util.Log;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.json.JSONObject;

public class SimpleJsonHttpResponseHandler extends JsonHttpResponseHandler {

    /**
     * Set to true in onStart and back to false in onFinish, so isStart() reports whether a request
     * using this handler is currently in progress.
     */
    private boolean isStart = false;

    public boolean isStart() {
        return isStart;
    }

    public void setStart(boolean start) {
        isStart = start;
    }

    @Override
    public void onStart() {
        setStart(true);
    }

    @Override
    public void onFinish() {
        setStart(false);
    }

    @Override
    public void onSuccess(JSONObject response) {
        Log.e("SimpleJsonHttpResponseHandler", response.toString());
    }

    @Override
    public void onFailure(Throwable e, String response) {
        Log.e("SimpleJsonHttpResponseHandler", e.toString());
    }
}
