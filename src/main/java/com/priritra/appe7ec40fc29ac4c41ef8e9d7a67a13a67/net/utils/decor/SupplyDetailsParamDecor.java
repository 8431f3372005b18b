/*
 * Adds a supply message id under SMessageID to the base class's parameters. The constructor passes
 * the builder to the base class.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.net.utils.decor;

import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.net.executor.params.IParamBuilder;
import com.loopj.android.http.RequestParams;

public class SupplyDetailsParamDecor extends BaseParamDecor{
    public static final String KEY_SMESSAGE_ID = "SMessageID";

    private String sMessageID;
    public SupplyDetailsParamDecor(String sMessageID, IParamBuilder builder) {
        super(builder);
        this.sMessageID = sMessageID;
    }

    /**
     * Makes one put on the base set and returns the same set, with no check for an empty id.
     */
    @Override
    public RequestParams buildParam() {
        RequestParams params = super.buildParam();
        params.put(KEY_SMESSAGE_ID,sMessageID);
        return params;
    }
}
