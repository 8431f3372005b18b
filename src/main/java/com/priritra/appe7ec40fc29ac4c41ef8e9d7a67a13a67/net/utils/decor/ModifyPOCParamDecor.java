/*
 * Adds the account user name under AccountUserName to the base class's parameters. The constructor
 * stores the name and passes the builder up.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.net.utils.decor;

import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.net.executor.params.IParamBuilder;
import com.loopj.android.http.RequestParams;

public class ModifyPOCParamDecor extends BaseParamDecor {
     public static final String KEY_ACCOUNT_USER_NAME = "AccountUserName";
    private String accountUserName;
    public ModifyPOCParamDecor(String accountUserName, IParamBuilder builder) {
        super(builder);
        this.accountUserName = accountUserName;
    }

    /**
     * Builds on the base class result, so this entry joins the existing parameters rather than
     * replacing the set.
     */
    @Override
    public RequestParams buildParam() {
        RequestParams params = super.buildParam();
        params.put(KEY_ACCOUNT_USER_NAME,accountUserName);
        return params;
    }
}
