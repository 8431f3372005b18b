/*
 * Shows web content in a WebView. The content comes from a WebData object read from
 * Globals.fragmentBundle, under this class's name and the key "web_data", when the fragment is
 * built. onLoadData returns that object. onLoadFragmentChildren sets up the WebView from the
 * WebData it is given, wires up progress, in-view navigation and the back key, then passes
 * data.data to checkData. onPause and onResume forward to the WebView, so they rely on
 * onLoadFragmentChildren having assigned it first.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.fragment.webview;

import android.annotation.SuppressLint;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.R;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.app.Globals;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.base.fragment.BaseFragment;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.model.WebData;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.utils.CommonUtils;

public class AMWebViewFragment extends BaseFragment<WebData> {
    public static final String TAG = "AMWebViewFragment";

    /**
     * Assigned only in onLoadFragmentChildren; checkData, the key listener and the lifecycle
     * methods all use it after that.
     */
    private WebView webView;
    private WebData webData;

    public AMWebViewFragment() {
        super(R.layout.model8_webview);
        // The lookup key is the runtime class name, so a subclass reads its own entry rather than
        // this class's.
        this.webData = (WebData) Globals.fragmentBundle.obtain(getClass().getName()).getSerializable(
                "web_data");
        Log.i(TAG, webData.toString());
    }

    public void checkData(String data) {
        // Anything CommonUtils.isHttpUrl rejects is treated as markup, so "<p>Hi</p>" is rendered
        // as UTF-8 HTML with no base URL, while a string that passes is fetched with loadUrl.
        if (!CommonUtils.isHttpUrl(data)) {
            webView.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
        } else {
            webView.loadUrl(data);
        }
    }

    @Override
    public WebData onLoadData() {
        return webData;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onLoadFragmentChildren(View view, LayoutInflater inflater, final WebData data) {
        final ProgressBar webProgress = (ProgressBar) view.findViewById(R.id.web_progress);
        webView = (WebView) view.findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setGeolocationEnabled(true);
        webView.getSettings().setBlockNetworkImage(false);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // Only zoom follows the WebData flag; the settings above are the same for every page.
        webView.getSettings().setBuiltInZoomControls(data.isBuiltInZoom);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (data.isUseProgress()) {
                    webProgress.setProgress(newProgress);
                    // The bar hides at 100 and stays hidden until shouldOverrideUrlLoading shows
                    // it again for the next link.
                    if (newProgress == 100) {
                        webProgress.setVisibility(View.GONE);
                    }
                }
            }
        });

        webView.setWebViewClient(new WebViewClient() {
            // Keep navigation inside this WebView
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (data.isUseProgress()) {
                    webProgress.setVisibility(View.VISIBLE);
                }
                view.loadUrl(url);
                // Returning true marks the link as handled here, since loadUrl above has already
                // started it.
                return true;
            }
        });

        webView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_BACK)) {

                    if (webView.canGoBack()) {
                        webView.goBack();// 返回上一页面

                        return true;
                    }
                }
                // With no history left, or for any other key or action, returning false lets the
                // back press reach the host.
                return false;
            }
        });

        checkData(data.data);
    }

    @Override
    public void onPause() {
        webView.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        webView.onResume();
        super.onResume();
    }

}
