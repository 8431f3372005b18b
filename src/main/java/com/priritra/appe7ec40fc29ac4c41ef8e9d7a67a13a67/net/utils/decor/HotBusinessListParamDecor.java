/*
 * Decorator that adds a query type and, when one is present, a shop id to the wrapped builder's
 * parameters.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.net.utils.decor;

import android.text.TextUtils;

import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.net.executor.params.IParamBuilder;
import com.loopj.android.http.RequestParams;

public class HotBusinessListParamDecor extends BaseParamDecor {

    private static final String KEY_QUERY_TYPE = "queryType";
    private static final String KEY_SHOP_ID = "shopID";

    private String queryType;
    private String shopID;

    public HotBusinessListParamDecor(IParamBuilder originParamBuilder, String queryType, String shopID) {
        super(originParamBuilder);
        this.queryType = queryType;
        this.shopID = shopID;
    }

    @Override
    public RequestParams buildParam() {
        RequestParams requestParams = super.buildParam();
        // queryType is always put, while shopID is skipped when null or empty. Passing ""
        // therefore leaves the request without a shopID key from this decorator.
        requestParams.put(KEY_QUERY_TYPE, queryType);
        if (!TextUtils.isEmpty(shopID)) {
            requestParams.put(KEY_SHOP_ID, shopID);
        }
        return requestParams;
    }
}
