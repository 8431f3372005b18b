/*
 * Adds an order id under orderID and a pay type under payType to the base class's parameters,
 * taking the builder as the first constructor argument.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.net.utils.decor;

import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.net.executor.params.IParamBuilder;
import com.loopj.android.http.RequestParams;

public class PayOrderParamDecor extends  BaseParamDecor {
    /**
     * These keys are private, unlike in the other decorators, so other classes cannot read these
     * key names from here.
     */
    private static final String KEY_ORDER_ID = "orderID";
    private static final String KEY_PAY_TYPE = "payType";
    private String orderID;
    private String payType;

    public PayOrderParamDecor(IParamBuilder builder, String orderID, String payType) {
        super(builder);
        this.orderID = orderID;
        this.payType = payType;
    }

    /**
     * Both values are strings put as given; the pay type is not checked against any set of allowed
     * values.
     */
    @Override
    public RequestParams buildParam() {
        RequestParams params = super.buildParam();
        params.put(KEY_ORDER_ID,orderID);
        params.put(KEY_PAY_TYPE,payType);
        return params;
    }
}
