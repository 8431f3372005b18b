/*
 * Adds the chosen company type id under CompanyTypeID to the parameters the base class builds from
 * the builder passed in.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.net.utils.decor;

import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.net.executor.params.IParamBuilder;
import com.loopj.android.http.RequestParams;

/**
 * 修改商家类型url参数包装
 */
public class ModifyTypeParamDecor extends BaseParamDecor {
    public static final String KEY_TYPE_ID= "CompanyTypeID";

    private String typeId;

    public ModifyTypeParamDecor(String typeId,IParamBuilder builder) {
        super(builder);
        this.typeId = typeId;
    }

    /**
     * The id stays a string and is sent unchanged, so any numeric form is up to the caller.
     */
    @Override
    public RequestParams buildParam() {
        RequestParams params = super.buildParam();
        params.put(KEY_TYPE_ID,typeId);
        return params;
    }
}
