/*
 * Adds the account contact email under AccountUserLinkEmail to the parameters produced by the base
 * class, which receives the builder from the constructor.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.net.utils.decor;

import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.net.executor.params.IParamBuilder;
import com.loopj.android.http.RequestParams;

public class ModifyEmailParamDecor  extends  BaseParamDecor{

    public static final String KEY_ACCOUNT_USER_EMAIL = "AccountUserLinkEmail";

    private String email;
    public ModifyEmailParamDecor(String email, IParamBuilder builder) {
        super(builder);
        this.email = email;
    }

    /**
     * The base set must exist first; the email is then put into it and the same set is returned.
     */
    @Override
    public RequestParams buildParam() {
        RequestParams params = super.buildParam();
        params.put(KEY_ACCOUNT_USER_EMAIL,email);
        return params;
    }

}
