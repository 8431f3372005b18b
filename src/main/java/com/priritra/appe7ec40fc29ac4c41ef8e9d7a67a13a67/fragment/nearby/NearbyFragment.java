/*
 * Shows a map site in a WebView with JavaScript, DOM storage and geolocation turned on. onLoadData
 * returns the start address, and it arrives as url in onLoadFragmentChildren. A progress bar
 * follows page loading: it is hidden at 100 and shown again whenever a link is followed. Every
 * followed link is loaded inside the same WebView, and app-scheme direction links are first
 * rewritten to the web direction address.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.fragment.nearby;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.R;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.base.fragment.BaseFragment;

/**
 * @Description:附近网点页面
 */
@SuppressLint("SetJavaScriptEnabled")
public class NearbyFragment extends BaseFragment<String> {

    /**
     * The start page, returned by onLoadData.
     */
    private final static String BAIDU_MAP_URL = "http://map.baidu.com/";

    /**
     * A link starting with this prefix cannot be opened by the WebView as it stands, so it is
     * rewritten.
     */
    private final static String BAIDU_SERVICE_IOS = "baidumap://map/direction";

    /**
     * The web address that takes the place of the prefix above.
     */
    private final static String BAIDU_SERVICE_WEBAPP = "http://api.map.baidu.com/direction";

    public NearbyFragment() {
        super(R.layout.model8_webview);
    }

    @Override
    public String onLoadData() {
        return BAIDU_MAP_URL;
    }

    @Override
    public void onLoadFragmentChildren(View contentView, LayoutInflater inflater, String url) {
        final ProgressBar webProgress = (ProgressBar) contentView.findViewById(R.id.web_progress);
        WebView webView = (WebView) contentView.findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setGeolocationEnabled(true);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                webProgress.setProgress(newProgress);
                // The bar is hidden only on a full load. shouldOverrideUrlLoading makes it visible
                // again for the next page.
                if (newProgress == 100) {
                    webProgress.setVisibility(View.GONE);
                }
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // Grants location access to every origin that asks. Passing false means the grant
                // is not remembered.
                callback.invoke(origin, true, false);
            }
        });
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                webProgress.setVisibility(View.VISIBLE);
                if (url.startsWith(BAIDU_SERVICE_IOS)) {
                    // For example, the app prefix followed by "?x=1" becomes the web direction
                    // address followed by "?x=1".
                    url = url.replace(BAIDU_SERVICE_IOS, BAIDU_SERVICE_WEBAPP);
                }

                view.loadUrl(url);
                // Returning true after loadUrl keeps every navigation inside this WebView rather
                // than handing it to another app.
                return true;
            }

        });
        webView.loadUrl(url);


    }
}
