/*
 * Builds request parameters for changing the account's company description. The constructor hands
 * the builder to the base class, and buildParam adds the stored text on top of whatever the base
 * class returns.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.net.utils.decor;

import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.net.executor.params.IParamBuilder;
import com.loopj.android.http.RequestParams;

/**
 * 更该公司简介url链接的参数包装类
 */
public class ModifyCompanyInfoParamDecor extends BaseParamDecor{
    public static final String KEY_ACCOUNT_COMPANY_INFO = "AccountUserDesc";

    private String info;
    public ModifyCompanyInfoParamDecor(String info,  IParamBuilder builder) {
        super(builder);
        this.info = info;
    }

    /**
     * The base class result is fetched first, so its parameters stay in the set and this decorator
     * adds only one entry.
     */
    @Override
    public RequestParams buildParam() {
        RequestParams params = super.buildParam();
        params.put(KEY_ACCOUNT_COMPANY_INFO,info);
        return params;
    }
}
