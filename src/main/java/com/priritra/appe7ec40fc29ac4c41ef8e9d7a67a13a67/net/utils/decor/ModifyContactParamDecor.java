/*
 * Adds the account contact name to the request parameters. The builder goes to the base class, and
 * the name is added after the base parameters in buildParam.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.net.utils.decor;

import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.net.executor.params.IParamBuilder;
import com.loopj.android.http.RequestParams;

public class ModifyContactParamDecor extends BaseParamDecor{
    public static final String KEY_ACCOUNT_USER_CONTACT = "AccountUserLinkName";

    private String accountUserLinkName;

    public ModifyContactParamDecor(String accountUserLinkName, IParamBuilder builder) {
        super(builder);
        this.accountUserLinkName = accountUserLinkName;
    }

    /**
     * Puts the name under AccountUserLinkName into the set the base class returns. It hands that
     * same object back, so the caller can keep building on it.
     */
    @Override
    public RequestParams buildParam() {
        RequestParams params = super.buildParam();
        params.put(KEY_ACCOUNT_USER_CONTACT,accountUserLinkName);
        return params;
    }
}
