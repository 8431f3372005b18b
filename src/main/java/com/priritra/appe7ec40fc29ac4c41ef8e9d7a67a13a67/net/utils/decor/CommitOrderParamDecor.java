/*
 * Decorator that adds the goods id, quantity, user id and order description fields used when
 * committing an order.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.net.utils.decor;

import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.net.executor.params.IParamBuilder;
import com.loopj.android.http.RequestParams;

public class CommitOrderParamDecor extends BaseParamDecor {

    private static final String KEY_GOODS_ID = "goodsID";
    private static final String KEY_NUM = "goodsNum";
    private static final String KEY_USER_ID = "UserID";
    private static final String KEY_ORDER_DESC = "orderDesc";

    /**
     * Every value, the quantity included, is kept as the string the caller passed in.
     */
    private String goodsId;
    private String num;
    private String userId;
    private String desc;

    /**
     * This constructor leaves desc null, but buildParam still calls put for orderDesc with that
     * null value.
     */
    public CommitOrderParamDecor(IParamBuilder originParamBuilder, String goodsId, String num, String userId) {
        super(originParamBuilder);
        this.goodsId = goodsId;
        this.num = num;
        this.userId = userId;
    }

    public CommitOrderParamDecor(IParamBuilder originParamBuilder, String goodsId, String num, String userId, String desc) {
        super(originParamBuilder);
        this.goodsId = goodsId;
        this.num = num;
        this.userId = userId;
        this.desc = desc;
    }

    @Override
    public RequestParams buildParam() {
        // The four fields are added after the wrapped builder's entries, with no emptiness checks.
        // The quantity goes out as text, for example "3", exactly as given.
        RequestParams requestParams = super.buildParam();
        requestParams.put(KEY_GOODS_ID, goodsId);
        requestParams.put(KEY_NUM, num);
        requestParams.put(KEY_USER_ID, userId);
        requestParams.put(KEY_ORDER_DESC, desc);
        return requestParams;
    }
}
