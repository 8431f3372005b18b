/*
 * Adds the given Weibo ID, under the key WeiBoId, to the RequestParams returned by the
 * superclass's buildParam.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.net.utils.decor;

import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.net.executor.params.IParamBuilder;
import com.loopj.android.http.RequestParams;

public class WeiboCommentParamDecor extends BaseParamDecor {

    public static final String KEY_WEIBO_ID = "WeiBoId";
    private String weiboId;

    /**
     * Unlike UserIDParamDecor, this constructor takes the ID first and the builder second.
     */
    public WeiboCommentParamDecor(String weiboId, IParamBuilder paramBuilder) {
        super(paramBuilder);
        this.weiboId = weiboId;
    }

    @Override
    public RequestParams buildParam() {
        RequestParams requestParams = super.buildParam();
        requestParams.put(KEY_WEIBO_ID, weiboId);
        return requestParams;
    }
}
