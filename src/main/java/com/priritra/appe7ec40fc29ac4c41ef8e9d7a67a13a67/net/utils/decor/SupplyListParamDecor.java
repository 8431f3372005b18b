/*
 * Adds a message type to the base class's parameters. The field is named mTypeId, but the key is
 * MessageType.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.net.utils.decor;

import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.net.executor.params.IParamBuilder;
import com.loopj.android.http.RequestParams;

public class SupplyListParamDecor extends BaseParamDecor{
    public static final String KEY_MESSAGE_TYPE = "MessageType";

    private String mTypeId;
    public SupplyListParamDecor(String mTypeId, IParamBuilder builder) {
        super(builder);
        this.mTypeId = mTypeId;
    }

    /**
     * The value is sent as given, with no empty check, and the same set is returned.
     */
    @Override
    public RequestParams buildParam() {
        RequestParams params = super.buildParam();
        params.put(KEY_MESSAGE_TYPE,mTypeId);
        return params;
    }
}
