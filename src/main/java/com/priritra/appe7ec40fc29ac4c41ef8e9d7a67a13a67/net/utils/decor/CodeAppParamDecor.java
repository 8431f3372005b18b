/*
 * Decorator that sets the AppUserId parameter from the global app user id.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.net.utils.decor;

import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.app.Globals;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.net.executor.params.IParamBuilder;
import com.loopj.android.http.RequestParams;

public class CodeAppParamDecor extends BaseParamDecor {

    public static final String KEY_APP_USER_ID = "AppUserId";

    public CodeAppParamDecor(IParamBuilder originParamBuilder) {
        super(originParamBuilder);
    }

    @Override
    public RequestParams buildParam() {
        RequestParams requestParams = super.buildParam();
        // Any value under the differently cased AppUserID key is dropped first, so only the
        // AppUserId spelling is sent. The id is read from Globals when buildParam runs, not when
        // the decorator is constructed.
        requestParams.remove("AppUserID");
        requestParams.put(KEY_APP_USER_ID, Globals.appUserId);
        return requestParams;
    }
}
