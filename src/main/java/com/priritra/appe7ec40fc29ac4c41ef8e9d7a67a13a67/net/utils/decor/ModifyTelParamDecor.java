/*
 * Adds the account contact telephone number under AccountUserLinkTelNum to the base class's
 * parameters; the builder goes up through the constructor.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.net.utils.decor;

import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.net.executor.params.IParamBuilder;
import com.loopj.android.http.RequestParams;

public class ModifyTelParamDecor extends BaseParamDecor{
    public static final String KEY_ACCOUNT_USER_TEL_NUM = "AccountUserLinkTelNum";

    private String tel;
    public ModifyTelParamDecor(String tel, IParamBuilder builder){
        super(builder);
        this.tel = tel;
    }

    /**
     * Follows the same pattern as the other single-value decorators: take the base set first, make
     * one put, and return the same set.
     */
    @Override
    public RequestParams buildParam() {
        RequestParams params = super.buildParam();
        params.put(KEY_ACCOUNT_USER_TEL_NUM,tel);
        return params;
    }
}
