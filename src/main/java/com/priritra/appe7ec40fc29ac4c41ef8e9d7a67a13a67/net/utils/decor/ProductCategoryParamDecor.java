/*
 * Adds a category value to the base class's parameters. The field is called category, but the key
 * sent is Mid.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.net.utils.decor;

import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.net.executor.params.IParamBuilder;
import com.loopj.android.http.RequestParams;

/**
 * 产品分类url参数包装器
 */
public class ProductCategoryParamDecor extends BaseParamDecor {
    public static final String KEY_CATEGORY = "Mid";

    private String category;

    public ProductCategoryParamDecor(String category, IParamBuilder builder) {
        super(builder);
        this.category = category;
    }

    /**
     * Makes one put on top of the base set, then returns the same set.
     */
    @Override
    public RequestParams buildParam() {
        RequestParams params = super.buildParam();
        params.put(KEY_CATEGORY,category);
        return params;
    }
}
