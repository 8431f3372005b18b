/*
 * Adds seven string values for a shipping-info change to the base class's parameters: pwd,
 * queryType, newPwd and the shipping name, phone, postal code and address. Unlike most decorators
 * here, the constructor takes the builder first, and the fields are declared below the methods.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.net.utils.decor;

import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.net.executor.params.IParamBuilder;
import com.loopj.android.http.RequestParams;

public class ModifyShippingInfoParamDecor extends  BaseParamDecor{
    public static final String KEY_SHIPPING_NAME = "shippingName";
    public static final String KEY_SHIPPING_PHONE = "shippingPhone";
    public static final String KEY_SHIPPING_CODE = "shippingCode";
    public static final String KEY_SHIPPING_ADDR = "shippingAddress";
    public static final String KEY_PWD = "pwd";
    public static final String KEY_QUERY_TYPE = "queryType";
    public static final String KEY_NEW_PWD = "newPwd";

    /**
     * All seven keys are put on every call, and the code makes no empty check, so each slot
     * carries whatever the constructor received.
     */
    @Override
    public RequestParams buildParam() {
        RequestParams params = super.buildParam();
        params.put(KEY_PWD,pwd);
        params.put(KEY_QUERY_TYPE,queryType);
        params.put(KEY_NEW_PWD,newPwd);
        params.put(KEY_SHIPPING_NAME,name);
        // The field names and the keys differ: mobile goes out under shippingPhone and postCode
        // under shippingCode.
        params.put(KEY_SHIPPING_PHONE,mobile);
        params.put(KEY_SHIPPING_CODE,postCode);
        params.put(KEY_SHIPPING_ADDR,addr);
        return params;
    }

    /**
     * Argument order is builder, pwd, queryType, newPwd, name, mobile, addr, postCode, with addr
     * before postCode. All are plain strings, so a swap at a call site still compiles.
     */
    public ModifyShippingInfoParamDecor(IParamBuilder builder,String pwd, String queryType, String newPwd, String name, String mobile, String addr, String postCode) {
        super(builder);
        this.pwd = pwd;
        this.queryType = queryType;
        this.newPwd = newPwd;
        this.name = name;
        this.mobile = mobile;
        this.addr = addr;
        this.postCode = postCode;
    }

    private String pwd;
    private String queryType;
    private String newPwd;
    private String name;
    private String mobile;
    private String addr;
    private String postCode;
}
