/*
 * Decorator that adds the goodsTypeTwoID parameter with the id given at construction.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.net.utils.decor;

import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.net.executor.params.IParamBuilder;
import com.loopj.android.http.RequestParams;

public class GoodsTypeL3ParamDecor extends BaseParamDecor {

    private static final String KEY_GOODS_TYPE_TWO_ID = "goodsTypeTwoID";

    private String type2Id;

    public GoodsTypeL3ParamDecor(IParamBuilder originParamBuilder, String type2Id) {
        super(originParamBuilder);
        this.type2Id = type2Id;
    }

    @Override
    public RequestParams buildParam() {
        RequestParams requestParams = super.buildParam();
        // Written unconditionally after the wrapped builder's entries; there is no null or empty
        // check on type2Id, so it is put even when missing.
        requestParams.put(KEY_GOODS_TYPE_TWO_ID, type2Id);
        return requestParams;
    }
}
