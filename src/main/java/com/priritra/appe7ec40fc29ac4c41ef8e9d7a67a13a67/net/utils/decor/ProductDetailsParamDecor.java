/*
 * Adds a product id under ProductID to the parameters built by the base class from the builder
 * passed in.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.net.utils.decor;

import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.net.executor.params.IParamBuilder;
import com.loopj.android.http.RequestParams;

public class ProductDetailsParamDecor extends BaseParamDecor {
    public static final String KEY_PRODUCT_ID = "ProductID";

    private String pId;

    public ProductDetailsParamDecor(String pId, IParamBuilder builder) {
        super(builder);
        this.pId = pId;
    }

    /**
     * The id is stored and sent as a string, with no check for empty input.
     */
    @Override
    public RequestParams buildParam() {
        RequestParams params = super.buildParam();
        params.put(KEY_PRODUCT_ID,pId);
        return params;
    }
}
