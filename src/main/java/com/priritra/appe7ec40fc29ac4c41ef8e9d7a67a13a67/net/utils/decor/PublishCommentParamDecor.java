/*
 * Adds an account id under AccountID and the comment text under CommentText to the base class's
 * parameters.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.net.utils.decor;

import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.net.executor.params.IParamBuilder;
import com.loopj.android.http.RequestParams;

public class PublishCommentParamDecor extends BaseParamDecor{
    public static final String KEY_ACCOUNT_ID = "AccountID";
    public static final String KEY_COMMENT = "CommentText";

    private String accountId;
    private String comment;

    public PublishCommentParamDecor(String accountId, String comment, IParamBuilder builder) {
        super(builder);
        this.accountId = accountId;
        this.comment = comment;
    }

    /**
     * Both values come from the constructor as two adjacent strings, id then text, so swapping
     * them at a call site still compiles and sends the text as the account id.
     */
    @Override
    public RequestParams buildParam() {
        RequestParams params = super.buildParam();
        params.put(KEY_ACCOUNT_ID,accountId);
        params.put(KEY_COMMENT,comment);
        return params;
    }
}
