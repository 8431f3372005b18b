/*
 * Decorator that adds the AccountUserLinkAddress parameter holding the address passed at
 * construction.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.net.utils.decor;

import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.net.executor.params.IParamBuilder;
import com.loopj.android.http.RequestParams;

public class ModifyAddrParamDecor extends BaseParamDecor {

    public static final String KEY_ACCOUNT_USER_ADDR = "AccountUserLinkAddress";

    private String addr;

    public ModifyAddrParamDecor(String addr, IParamBuilder originParamBuilder) {
        super(originParamBuilder);
        this.addr = addr;
    }

    @Override
    public RequestParams buildParam() {
        RequestParams requestParams = super.buildParam();
        // Put without any null or empty check, after the wrapped builder's entries.
        requestParams.put(KEY_ACCOUNT_USER_ADDR, addr);
        return requestParams;
    }
}
