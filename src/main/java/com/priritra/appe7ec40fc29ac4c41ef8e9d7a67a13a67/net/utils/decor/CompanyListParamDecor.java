/*
 * Decorator that adds the AType parameter carrying the type id given at construction.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.net.utils.decor;

import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.net.executor.params.IParamBuilder;
import com.loopj.android.http.RequestParams;

public class CompanyListParamDecor extends BaseParamDecor {

    public static final String KEY_A_TYPE = "AType";

    private String mTypeId;

    public CompanyListParamDecor(String typeId, IParamBuilder originParamBuilder) {
        super(originParamBuilder);
        this.mTypeId = typeId;
    }

    @Override
    public RequestParams buildParam() {
        RequestParams requestParams = super.buildParam();
        // Added unconditionally after the wrapped builder's entries, even when mTypeId is null or
        // empty, unlike the emptiness checks in the goods-list decorator.
        requestParams.put(KEY_A_TYPE, mTypeId);
        return requestParams;
    }
}
