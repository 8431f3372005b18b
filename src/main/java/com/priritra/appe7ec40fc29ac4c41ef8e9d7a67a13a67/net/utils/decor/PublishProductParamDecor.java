/*
 * Builds parameters for publishing a product: up to five category levels, name, price, description
 * and a numbered run of image entries, all added to the base class's set. The first two category
 * levels are always put, while levels three to five are added only when non-empty.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.net.utils.decor;

import android.text.TextUtils;

import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.net.executor.params.IParamBuilder;
import com.loopj.android.http.RequestParams;

import java.util.List;

public class PublishProductParamDecor extends  BaseParamDecor {
    private String type1;//一级分类
    private String type2;//二级分类
    private String type3;//三级分类
    private String type4;//四级分类
    private String type5;//五级分类
    private String productName;//产品名
    private String price;//产品价格
    private String productDetails;//产品详情
    /**
     * Holds the same list object the caller passed to the constructor, not a copy.
     */
    private List<String> data;//产品图片list

    /**
     * Keys here are literal strings rather than named constants.
     */
    @Override
    public RequestParams buildParam() {
        RequestParams params = super.buildParam();
        params.put("ProductMtypeID", type1);
        params.put("MtypeID", type2);
        // TextUtils.isEmpty is true for both null and "", so either one leaves the key out
        // entirely.
        if (!TextUtils.isEmpty(type3)) {
            params.put("ProductMtypeThreeID", type3);
        }
        if (!TextUtils.isEmpty(type4)) {
            params.put("ProductMtypeFourID", type4);
        }
        if (!TextUtils.isEmpty(type5)) {
            params.put("ProductMtypeFiveID", type5);
        }
        params.put("ProductName", productName);
        params.put("ProductPrice", price);
        params.put("ProductDesc", productDetails);
        // Removes the first element equal to "" from the held list, so the caller's list changes
        // as well. The list must not be null, or this call throws.
        data.remove("");
        // Image keys count from 1. For example, ["a", "", "b"] becomes ["a", "b"] after the
        // removal above and yields ProductImage_1 = a and ProductImage_2 = b.
        for (int i = 0; i < data.size(); i++) {
            params.put("ProductImage_" + (i + 1), data.get(i));
        }
        return params;
    }

    public PublishProductParamDecor(String type1, String type2, String type3, String type4, String type5, String productName, String price, String productDetails, List<String> data, IParamBuilder builder) {
        super(builder);
        this.type1 = type1;
        this.type2 = type2;
        this.type3 = type3;
        this.type4 = type4;
        this.type5 = type5;
        this.productName = productName;
        this.price = price;
        this.productDetails = productDetails;
        this.data = data;
    }
}
