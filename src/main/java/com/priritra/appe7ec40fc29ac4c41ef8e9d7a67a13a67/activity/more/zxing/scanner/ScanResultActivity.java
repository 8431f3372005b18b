package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.activity.more.zxing.scanner;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.DownloadListener;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.R;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.base.activity.BaseContentActivity;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.utils.ActivityJumper;

public class ScanResultActivity extends BaseContentActivity
{
    public static final String KEY_BITMAP = "bitmap";
    /**
     * Intent extra key under which the decoded text arrives.
     */
    public static final String KEY_RESULT = "result";
    public static final String HTTP_PREFIX = "http://";
    
    /**
     * Shared with the caller, which sets it before this activity starts; it is shown only in the
     * text branch and is recycled and cleared in onDestroy when finishing.
     */
    public static Bitmap bitmap = null;
    
    /**
     * Set only in the URL branch and null otherwise, which is why onKeyDown checks it before use.
     */
    private WebView webView;
    
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentViewToContainer(R.layout.activity_scan_result);
        registerBackButton();
        setTopBarTitle(R.string.code_scan_result, Color.WHITE, 22);
        getAppModelTopBar().setBackgroundResource(R.drawable.top_bar_background_2);
        // When the extra is missing neither branch runs, and the screen shows only the top bar.
        String result = getIntent().getStringExtra(KEY_RESULT);
        if(result != null)
        {
            if(result.startsWith(HTTP_PREFIX) || result.startsWith("https://"))
            {
                webView = (WebView) getExtraView().findViewById(R.id.webView);
                // A WebView has no built-in download handling, so download links are passed to an
                // external browser through ActivityJumper.
                webView.setDownloadListener(new DownloadListener()
                {
                    @Override
                    public void onDownloadStart(String url, String userAgent,
                            String contentDisposition, String mimetype,
                            long contentLength)
                    {
                        ActivityJumper.jumpToBrowser(ScanResultActivity.this,
                                url);
                    }
                });
                webView.getSettings().setJavaScriptEnabled(true);
                webView.setWebViewClient(new WebViewClient()
                {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view,
                            String url)
                    {
                        // Loading the link in the same view and returning true keeps navigation
                        // inside this screen instead of handing it to another app.
                        view.loadUrl(url);
                        return true;
                    }
                    
                    @Override
                    public void onReceivedError(WebView view, int errorCode,
                            String description, String failingUrl)
                    {
                        Toast.makeText(getApplicationContext(), R.string.load_error,
                                Toast.LENGTH_SHORT).show();
                    }
                });
                webView.loadUrl(result);
            }
            else
            {
                TextView codeInfoText = (TextView) getExtraView()
                        .findViewById(R.id.codeInfoText);
                codeInfoText.setText(result);
                ImageView codeImage = (ImageView) getExtraView()
                        .findViewById(R.id.codeImage);
                // If the caller never set bitmap, it is null and the ImageView stays empty.
                codeImage.setImageBitmap(bitmap);
            }
        }
    }
    
    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // isFinishing() is false when the activity is destroyed for a configuration change, so the
        // bitmap survives for the recreated instance; recycling it then would leave the new
        // ImageView drawing a recycled bitmap.
        if(isFinishing() && bitmap != null)
        {
            bitmap.recycle();
            bitmap = null;
        }
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Back is consumed while the page has history; for example, after following two links, two
        // presses go back twice and the third press leaves the screen.
        if((webView != null) && keyCode == KeyEvent.KEYCODE_BACK
                && webView.canGoBack())
        {
            webView.goBack();
            return true;
        }
        
        return super.onKeyDown(keyCode, event);
    }
}
