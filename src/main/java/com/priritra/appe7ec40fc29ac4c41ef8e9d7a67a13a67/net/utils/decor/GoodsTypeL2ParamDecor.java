/*
 * Decorator that adds the goodsTypeOneID parameter with the id given at construction.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.net.utils.decor;

import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.net.executor.params.IParamBuilder;
import com.loopj.android.http.RequestParams;

public class GoodsTypeL2ParamDecor extends BaseParamDecor {

    private static final String KEY_GOODS_TYPE_ONE_ID = "goodsTypeOneID";

    private String type1Id;

    public GoodsTypeL2ParamDecor(IParamBuilder originParamBuilder, String type1Id) {
        super(originParamBuilder);
        this.type1Id = type1Id;
    }

    @Override
    public RequestParams buildParam() {
        RequestParams requestParams = super.buildParam();
        // Written unconditionally after the wrapped builder's entries; there is no null or empty
        // check on type1Id, so it is put even when missing.
        requestParams.put(KEY_GOODS_TYPE_ONE_ID, type1Id);
        return requestParams;
    }
}
