/*
 * Wraps a builder and adds the account contact mobile number, as given, under
 * AccountUserLinkMobileNum when buildParam runs.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.net.utils.decor;

import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.net.executor.params.IParamBuilder;
import com.loopj.android.http.RequestParams;

public class ModifyMobileParamDecor extends BaseParamDecor{
    public static final String KEY_ACCOUNT_USER_MOBILE_NUM = "AccountUserLinkMobileNum";

    private String mob;

    public ModifyMobileParamDecor(String mob, IParamBuilder builder) {
        super(builder);
        this.mob = mob;
    }

    /**
     * The number is sent exactly as the caller passed it, with no format check or trimming, so any
     * validation has to happen before construction.
     */
    @Override
    public RequestParams buildParam() {
        RequestParams params = super.buildParam();
        params.put(KEY_ACCOUNT_USER_MOBILE_NUM,mob);
        return params;
    }
}
