/*
 * Decorator that adds the OrderNum and UserID fields identifying an order to delete.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.net.utils.decor;

import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.net.executor.params.IParamBuilder;
import com.loopj.android.http.RequestParams;

public class DeleteOrderParamDecor extends BaseParamDecor {
    private String orderNum;
    private String userId;

    /**
     * The arguments come as userId and then orderNum, the reverse of the field order, so callers
     * must pass them in this order.
     */
    public DeleteOrderParamDecor(IParamBuilder originParamBuilder, String userId, String orderNum) {
        super(originParamBuilder);
        this.orderNum = orderNum;
        this.userId = userId;
    }

    @Override
    public RequestParams buildParam() {
        RequestParams requestParams = super.buildParam();
        requestParams.put("OrderNum", orderNum);
        requestParams.put("UserID", userId);
        return requestParams;
    }
}
