/*
 * Decorator that builds goods-list query parameters. The query type is always sent, while the
 * category, type, shop and pre-query-type filters are sent only when given. Callers choose which
 * filters apply by passing null or empty strings for the others.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.net.utils.decor;

import android.text.TextUtils;

import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.net.executor.params.IParamBuilder;
import com.loopj.android.http.RequestParams;

public class GoodsListParamDecor extends BaseParamDecor {

    private static final String KEY_QUERY_TYPE = "queryType";
    private static final String KEY_TYPE_ID = "typeID";
    private static final String KEY_CAT_ID = "categoryID";
    private static final String KEY_SHOP_ID = "shopID";
    private static final String KEY_QUERY_PRE_TYPE = "queryPreType";

    private String queryType;

    private String typeID;
    private String categoryID;
    private String shopID;
    private String queryPreType;

    /**
     * Leaves every field null, so buildParam adds queryType with a null value and none of the
     * optional filters.
     */
    public GoodsListParamDecor(IParamBuilder originParamBuilder) {
        super(originParamBuilder);
    }

    public GoodsListParamDecor(IParamBuilder originParamBuilder, String queryType, String categoryID, String typeID, String shopID, String queryPreType) {
        super(originParamBuilder);
        this.queryType = queryType;
        this.categoryID = categoryID;
        this.typeID = typeID;
        this.shopID = shopID;
        this.queryPreType = queryPreType;
    }

    @Override
    public RequestParams buildParam() {
        RequestParams requestParams = super.buildParam();
        // queryType is put with no check, unlike the four filters below.
        requestParams.put(KEY_QUERY_TYPE, queryType);

        // TextUtils.isEmpty is true for null and for a zero-length string. For example, categoryID
        // "" with shopID "5" adds only queryType and shopID.
        if (!TextUtils.isEmpty(categoryID)) {
            requestParams.put(KEY_CAT_ID, categoryID);
        }
        if (!TextUtils.isEmpty(typeID)) {
            requestParams.put(KEY_TYPE_ID, typeID);
        }
        if (!TextUtils.isEmpty(shopID)) {
            requestParams.put(KEY_SHOP_ID, shopID);
        }
        if (!TextUtils.isEmpty(queryPreType)) {
            requestParams.put(KEY_QUERY_PRE_TYPE, queryPreType);
        }
        return requestParams;
    }
}
