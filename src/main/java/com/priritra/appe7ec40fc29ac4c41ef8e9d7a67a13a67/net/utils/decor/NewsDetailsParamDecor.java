/*
 * Adds a news id under NewsId to the base class's parameters. The constructor stores the id and
 * passes the builder to the base class.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.net.utils.decor;

import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.net.executor.params.IParamBuilder;
import com.loopj.android.http.RequestParams;

/**
 * 新闻详情url参数包装器
 */
public class NewsDetailsParamDecor extends BaseParamDecor{
    public static final String KEY_NEWS_ID = "NewsId";

    private String newsId;
    public NewsDetailsParamDecor(String newsId, IParamBuilder builder) {
        super(builder);
        this.newsId = newsId;
    }

    /**
     * Gets the base set, adds the id and returns the same object, with no check for an empty id.
     */
    @Override
    public RequestParams buildParam() {
        RequestParams params = super.buildParam();
        params.put(KEY_NEWS_ID,newsId);
        return params;
    }
}
