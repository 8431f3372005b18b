/*
 * Adds two values to the base class's parameters: a type id under MTypeId and a level under
 * MDLevel, both passed as strings in that constructor order.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.net.utils.decor;

import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.net.executor.params.IParamBuilder;
import com.loopj.android.http.RequestParams;

public class ProductListParamDecor extends BaseParamDecor {
    public static final String KEY_M_TYPE_ID = "MTypeId";
    public static final String KEY_MD_LEVEL = "MDLevel";

    private String mTypeId;
    private String mMDLevel;
    public ProductListParamDecor(String mTypeId,String mMDLevel, IParamBuilder builder) {
        super(builder);
        this.mTypeId = mTypeId;
        this.mMDLevel = mMDLevel;
    }

    /**
     * Both keys are put on every call, type id first. Because the constructor takes two strings
     * side by side, a call that swaps them still compiles.
     */
    @Override
    public RequestParams buildParam() {
        RequestParams params = super.buildParam();
        params.put(KEY_M_TYPE_ID,mTypeId);
        params.put(KEY_MD_LEVEL,mMDLevel);
        return params;
    }
}
