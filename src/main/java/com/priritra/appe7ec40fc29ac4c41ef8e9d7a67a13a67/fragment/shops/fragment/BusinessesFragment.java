/*
 * Shows a shop introduction as HTML in a WebView. onLoadData reads the bundle stored under this
 * class's name in the global fragment bundle store and returns its "Introduction" string.
 * onLoadFragmentChildren then renders that string with JavaScript, DOM storage and geolocation
 * enabled. The fragment also registers with its activity for back handling, keyed by its class
 * name.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.fragment.shops.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;

import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.R;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.app.Globals;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.base.activity.BaseContentActivity;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.base.fragment.BaseFragment;

/**
 * 商家介绍
 *
 */
@SuppressLint("SetJavaScriptEnabled")
public class BusinessesFragment extends BaseFragment<String> implements BaseContentActivity.IFragmentCanBackCallback {


    public BusinessesFragment() {
        super(R.layout.model8_webview);
    }

    @Override
    public void onLoadFragmentChildren(View view, LayoutInflater inflater, String loadData) {
        // Registering here lets the activity call back into onCanBack and onCanBackable.
        getActivityContext().registerFragmentCanBack(this);
        WebView mWebView = (WebView) view.findViewById(R.id.webView);
        // 启用javascript
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setGeolocationEnabled(true);
        // The base URL and history URL are both null, and the string is treated as UTF-8 HTML.
        mWebView.loadDataWithBaseURL(null, loadData, "text/html", "utf-8", null);
    }

    @Override
    public String onLoadData() {
        // The "Introduction" string must have been put into a bundle stored under this exact class
        // name before this runs.
        Bundle bundle = Globals.fragmentBundle.obtain(this.getClass().getName());
        return bundle.getString("Introduction");
    }

    @Override
    public String onCanBack() {
        return this.getClass().getName();
    }

    @Override
    public boolean onCanBackable() {
        // Returns true only while this class name is present in the activity's fragment back
        // cache.
        return getActivityContext().getFragmentBackCache().isExist(this.getClass().getName());
    }
}
