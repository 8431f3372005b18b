/*
 * Builds registration parameters on top of the base class's set: account name, password, shipping
 * name, phone, postal code and address, plus an address key that is always empty. The fields are
 * declared after the constructor.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.net.utils.decor;

import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.net.executor.params.IParamBuilder;
import com.loopj.android.http.RequestParams;

public class RegisterParamDecor extends  BaseParamDecor {
    public static final String KEY_ACCOUNT_USER = "name";
    public static final String KEY_ACCOUNT_USER_PWD = "pwd";
    public static final String KEY_ADDRESS = "address";
    public static final String KEY_SHIPPING_NAME = "shippingName";
    public static final String KEY_SHIPPING_PHONE = "shippingPhone";
    public static final String KEY_SHIPPING_CODE = "shippingCode";
    public static final String KEY_SHIPPING_ADDR = "shippingAddress";

    /**
     * The address key always gets an empty string, whatever the addr argument holds; addr goes
     * under shippingAddress instead.
     */
    @Override
    public RequestParams buildParam() {
        RequestParams params = super.buildParam();
        params.put(KEY_ACCOUNT_USER,account);
        params.put(KEY_ACCOUNT_USER_PWD,pwd);
        params.put(KEY_ADDRESS,"");
        params.put(KEY_SHIPPING_NAME,name);
        // The field names and the keys differ: mobile is sent under shippingPhone and code under
        // shippingCode.
        params.put(KEY_SHIPPING_PHONE,mobile);
        params.put(KEY_SHIPPING_CODE,code);
        params.put(KEY_SHIPPING_ADDR,addr);
        return params;
    }

    /**
     * Takes the builder first, then six strings in the order account, pwd, name, mobile, code,
     * addr. All are strings, so a swapped pair at a call site still compiles.
     */
    public RegisterParamDecor(IParamBuilder builder, String account, String pwd, String name, String mobile, String code, String addr) {
        super(builder);
        this.account = account;
        this.pwd = pwd;
        this.name = name;
        this.mobile = mobile;
        this.code = code;
        this.addr = addr;
    }

    private String account;
    private String pwd;
    private String name;
    private String mobile;
    private String code;
    private String addr;
}
