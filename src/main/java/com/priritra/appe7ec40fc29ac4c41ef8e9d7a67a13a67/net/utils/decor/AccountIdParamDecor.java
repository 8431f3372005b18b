/*
 * Decorator that adds the AccountID parameter to whatever the wrapped builder produces.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.net.utils.decor;

import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.net.executor.params.IParamBuilder;
import com.loopj.android.http.RequestParams;

public class AccountIdParamDecor extends BaseParamDecor {

    public static final String KEY_ACCOUNT_ID = "AccountID";

    private String accountId;

    public AccountIdParamDecor(String accountId, IParamBuilder originParamBuilder) {
        super(originParamBuilder);
        this.accountId = accountId;
    }

    @Override
    public RequestParams buildParam() {
        // The wrapped builder runs first, so the AccountID value is written after all of the inner
        // builder's entries, and is put even when accountId is null.
        RequestParams requestParams = super.buildParam();
        requestParams.put(KEY_ACCOUNT_ID, accountId);
        return requestParams;
    }
}
