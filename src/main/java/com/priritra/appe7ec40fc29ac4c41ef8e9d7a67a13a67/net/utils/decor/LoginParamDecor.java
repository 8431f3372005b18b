/*
 * Decorator that adds the account name and password under the name and pwd keys.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.net.utils.decor;

import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.net.executor.params.IParamBuilder;
import com.loopj.android.http.RequestParams;

public class LoginParamDecor extends BaseParamDecor {

    public static final String KEY_ACCOUNT_USER = "name";
    public static final String KEY_ACCOUNT_USER_PWD = "pwd";

    private String account;
    private String password;

    public LoginParamDecor(String account, String password, IParamBuilder originParamBuilder) {
        super(originParamBuilder);
        this.account = account;
        this.password = password;
    }

    @Override
    public RequestParams buildParam() {
        // Both values are put exactly as given, after the wrapped builder's entries. The password
        // stays a plain field on this decorator, and no hashing or encoding happens here.
        RequestParams requestParams = super.buildParam();
        requestParams.put(KEY_ACCOUNT_USER, account);
        requestParams.put(KEY_ACCOUNT_USER_PWD, password);
        return requestParams;
    }
}
