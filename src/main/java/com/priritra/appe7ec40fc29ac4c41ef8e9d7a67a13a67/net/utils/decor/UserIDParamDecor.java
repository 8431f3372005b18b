/*
 * Adds the given user ID, under the key UserID, to the RequestParams returned by the superclass's
 * buildParam.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.net.utils.decor;

import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.net.executor.params.IParamBuilder;
import com.loopj.android.http.RequestParams;

public class UserIDParamDecor extends BaseParamDecor {

    public static final String KEY_USER_ID = "UserID";
    private String userId;

    public UserIDParamDecor(IParamBuilder paramBuilder, String userId) {
        super(paramBuilder);
        this.userId = userId;
    }

    @Override
    public RequestParams buildParam() {
        // The superclass builds its params first, so UserID is added on top of whatever that call
        // returned.
        RequestParams requestParams = super.buildParam();
        requestParams.put(KEY_USER_ID, userId);
        return requestParams;
    }
}
