/*
 * Adds a news type id under NewsTypeId to the base class's parameters. The constructor stores the
 * id and hands the builder to the base class.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.net.utils.decor;

import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.net.executor.params.IParamBuilder;
import com.loopj.android.http.RequestParams;

/**
 * 新闻列表url参数包装器
 */
public class NewsListParamDecor extends BaseParamDecor {
    public static final String KEY_NEWS_TYPE_ID = "NewsTypeId";

    private String newsTypeId;

    public NewsListParamDecor(String newsTypeId, IParamBuilder builder) {
        super(builder);
        this.newsTypeId = newsTypeId;
    }

    /**
     * Only one key is added here; the page number has its own decorator, PageParamDecor.
     */
    @Override
    public RequestParams buildParam() {
        RequestParams params = super.buildParam();
        params.put(KEY_NEWS_TYPE_ID,newsTypeId);
        return params;
    }
}
