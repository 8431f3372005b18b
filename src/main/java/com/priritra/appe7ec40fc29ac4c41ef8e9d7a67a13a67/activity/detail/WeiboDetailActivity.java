/*
 * Shows a detail page whose body is a web page loaded from a URL passed in the launching intent,
 * and opens a comment screen for the same item. onCreate reads the item id and the URL from the
 * intent extras, keeps the id in a field and hands the URL to the web view fragment.
 * onClickComment reads that field later, so it depends on onCreate having run first.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.activity.detail;

import android.graphics.Color;
import android.os.Bundle;

import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.R;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.activity.comment.CommentActivity;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.base.activity.BaseContentActivity;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.base.activity.BaseFragmentActivity;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.manager.ActivitySceneManager;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.model.CommentData;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.model.WebData;

public class WeiboDetailActivity extends BaseContentActivity {

    /**
     * Set once in onCreate from the "WeiBoId" extra and read by onClickComment to tell the comment
     * screen which item to load.
     */
    private int weiboId;

    @Override
    public void onClickComment(BaseFragmentActivity activity, long actionId) {
        CommentData commentData = new CommentData();
        commentData.requestType = 1;
        commentData.dataId = weiboId;

        // The CommentData travels as a serializable extra under the key "CommentData", so
        // CommentActivity must read it back with that same key.
        ActivitySceneManager.sceneTo(getAppModelHelper(), CommentActivity.class, ActivitySceneManager.PopDirection.RIGHT_TO_LEFT, getAppModelHelper()
                .obtainSerializableBundle("CommentData", commentData), false);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        registerBackButton();
        registerCommentButton();
        setTopBarTitle(R.string.detail_weibo_title, Color.BLACK, 20);
        getAppModelTopBar().getBackButton().setBackgroundResource(R.drawable.selector_top_bar_back);

        // 路由参数
        Bundle bundle = getIntent().getExtras();
        // Expects the launcher to supply both the "WeiBoId" int and the "weiBoUrl" string. A
        // missing int reads as 0, and a missing URL leaves webData.data null.
        weiboId = bundle.getInt("WeiBoId");
        String weiBoUrl = bundle.getString("weiBoUrl");

        WebData webData = new WebData();
        webData.data = weiBoUrl;
        webData.isUseProgress = true;
        // The URL goes into WebData.data, which is the only source the web view fragment is given
        // for this page.
        switchWebViewFragment(webData, ActivitySceneManager.PopDirection.LEFT_TO_RIGHT);
    }

}
