/*
 * Builds and sends the app's server requests through static methods, each naming its endpoint (a
 * fixed name except in uploadImage, which takes it from the caller). Every method starts from a
 * new BaseParamBuilder, wraps it in zero or more parameter decorators that each take their own
 * inputs, and hands the outermost object's buildParam() result to BaseHttpClient.get or post with
 * the endpoint name. No state is kept between calls, since each request gets its own builder
 * chain, so calls are independent and need no particular order. Replies reach callers only through
 * the supplied AsyncHttpResponseHandler, because every method returns void.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.net.utils;

import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.net.executor.params.BaseParamBuilder;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.net.utils.decor.AccountIdParamDecor;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.net.utils.decor.CodeAppParamDecor;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.net.utils.decor.CommitOrderParamDecor;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.net.utils.decor.DeleteOrderParamDecor;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.net.utils.decor.ModifyAddrParamDecor;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.net.utils.decor.ModifyCompanyInfoParamDecor;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.net.utils.decor.ModifyContactParamDecor;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.net.utils.decor.ModifyEmailParamDecor;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.net.utils.decor.ModifyMobileParamDecor;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.net.utils.decor.ModifyPOCParamDecor;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.net.utils.decor.ModifyPwdParamDecor;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.net.utils.decor.ModifyShippingInfoParamDecor;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.net.utils.decor.ModifyTelParamDecor;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.net.utils.decor.ModifyTypeParamDecor;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.net.utils.decor.PageParamDecor;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.net.utils.decor.PayOrderParamDecor;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.net.utils.decor.ProductDetailsParamDecor;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.net.utils.decor.ProductSearchParamDecor;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.net.utils.decor.UploadImageParamDecor;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.net.utils.decor.UserIDParamDecor;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.File;

/**
 * Declared final and holding only static methods, so callers use it as
 * AppModelHttpClient.method(...) with no instance to manage.
 */
public final class AppModelHttpClient {

    /**
     * The chain is built inside out: the user id decorator wraps the base builder and the page
     * decorator wraps that. Only the outermost decorator's buildParam() is sent, so a new input
     * must be wrapped into this chain; building it on a separate builder would leave it out of the
     * request.
     */
    public static void getOrderList(String user_id, int page, AsyncHttpResponseHandler responseHandler) {
        String url = "PayQueryOrderInterface";
        BaseParamBuilder baseParamBuilder = new BaseParamBuilder();
        UserIDParamDecor userIDParamDecor = new UserIDParamDecor(baseParamBuilder, user_id);
        PageParamDecor pageParamDecor = new PageParamDecor(userIDParamDecor, page);
        BaseHttpClient.get(url, pageParamDecor.buildParam(), responseHandler);
    }

    /**
     * Uses the same user id and page chain and the same GET call as getOrderList. Only the
     * endpoint name differs, so callers pick the endpoint by picking the method.
     */
    public static void getOrderListNew(String user_id, int page, AsyncHttpResponseHandler responseHandler) {
        String url = "PayQueryOrderShopCarAPI";
        BaseParamBuilder baseParamBuilder = new BaseParamBuilder();
        UserIDParamDecor userIDParamDecor = new UserIDParamDecor(baseParamBuilder, user_id);
        PageParamDecor pageParamDecor = new PageParamDecor(userIDParamDecor, page);
        BaseHttpClient.get(url, pageParamDecor.buildParam(), responseHandler);
    }

    /**
     * One decorator takes both the user id and the order id, in that order, and no page decorator
     * is added. The request goes out as a GET.
     */
    public static void deleteOrderListNew(String user_id, String order_id, AsyncHttpResponseHandler responseHandler) {
        String url = "DelOrderShopCarAPI";
        BaseParamBuilder baseParamBuilder = new BaseParamBuilder();
        DeleteOrderParamDecor deleteOrderParamDecor = new DeleteOrderParamDecor(baseParamBuilder, user_id, order_id);
        BaseHttpClient.get(url, deleteOrderParamDecor.buildParam(), responseHandler);
    }


    /**
     * Adds no decorators, so only what BaseParamBuilder supplies on its own is sent. It goes by
     * POST, unlike the order and pay methods in this class, which use GET.
     */
    public static void getAppUserInfo(AsyncHttpResponseHandler responseHandler) {
        String url = "AppUserInfoInteface";     //网路请求数据的方法
        BaseParamBuilder baseParamBuilder = new BaseParamBuilder();
        BaseHttpClient.post(url, baseParamBuilder.buildParam(), responseHandler);
    }

    /**
     * The order id and pay type go into a single decorator in that order.
     */
    public static void payOrder(String orderID, String payType, AsyncHttpResponseHandler responseHandler) {
        String url = "PayOrderInterface";
        BaseParamBuilder baseParamBuilder = new BaseParamBuilder();
        PayOrderParamDecor paramDecor = new PayOrderParamDecor(baseParamBuilder, orderID, payType);
        BaseHttpClient.get(url, paramDecor.buildParam(), responseHandler);
    }

    /**
     * Same decorator and GET call as payOrder; only the endpoint name differs.
     */
    public static void newPayOrder(String orderID, String payType, AsyncHttpResponseHandler responseHandler) {
        String url = "AppPayOrderAPI";
        BaseParamBuilder baseParamBuilder = new BaseParamBuilder();
        PayOrderParamDecor paramDecor = new PayOrderParamDecor(baseParamBuilder, orderID, payType);
        BaseHttpClient.get(url, paramDecor.buildParam(), responseHandler);
    }

    /**
     * The quantity arrives as a String, so callers format it themselves. All four values go to one
     * decorator in the order goodsId, num, userId, desc, which matches this method's parameter
     * order.
     */
    public static void commitOrder(String goodsId, String num, String userId, String desc, AsyncHttpResponseHandler responseHandler) {
        String url = "PayCreateOrderInterface";
        BaseParamBuilder baseParamBuilder = new BaseParamBuilder();
        CommitOrderParamDecor paramDecor = new CommitOrderParamDecor(baseParamBuilder, goodsId, num, userId, desc);
        BaseHttpClient.get(url, paramDecor.buildParam(), responseHandler);
    }

    /**
     * Wraps only the user id decorator around the base builder and sends it by GET.
     */
    public static void getAccountInfo(String UserID, AsyncHttpResponseHandler responseHandler) {
        String url = "PayQueryUserInterface";
        BaseParamBuilder baseParamBuilder = new BaseParamBuilder();
        UserIDParamDecor paramDecor = new UserIDParamDecor(baseParamBuilder, UserID);
        BaseHttpClient.get(url, paramDecor.buildParam(), responseHandler);
    }

    /**
     * The user id decorator is inner and the shipping decorator outer. The shipping decorator
     * takes its arguments in its own order (pwd before queryType), not in this method's order, so
     * any change to either signature must re-check this call.
     */
    public static void modifyShippingInfo(String UserID, String queryType, String pwd, String newPwd, String name, String mobile, String addr, String postCode, AsyncHttpResponseHandler responseHandler) {
        String url = "PayUserUpdateInterface";
        BaseParamBuilder baseParamBuilder = new BaseParamBuilder();
        UserIDParamDecor userIDParamDecor = new UserIDParamDecor(baseParamBuilder, UserID);
        ModifyShippingInfoParamDecor paramDecor = new ModifyShippingInfoParamDecor(userIDParamDecor, pwd, queryType, newPwd, name, mobile, addr, postCode);
        BaseHttpClient.get(url, paramDecor.buildParam(), responseHandler);
    }

    /**
     * The decorator takes nothing but the builder it wraps, so this request needs no caller values
     * apart from the handler.
     */
    public static void getAppCodeUrl(AsyncHttpResponseHandler responseHandler) {
        String url = "AppUser2wmInteface";
        BaseParamBuilder baseParamBuilder = new BaseParamBuilder();
        //Two-dimensional code request parameters
        CodeAppParamDecor codeAppParamDecor = new CodeAppParamDecor(baseParamBuilder);
        BaseHttpClient.get(url, codeAppParamDecor.buildParam(), responseHandler);
    }

    /**
     * Like getAppUserInfo, sends only the base builder's parameters by POST, here to the account
     * type endpoint.
     */
    public static void getCompanyTypes(AsyncHttpResponseHandler responseHandler) {
        String url = "AppAccountTypeInteface";      //网路请求数据的方法
        BaseParamBuilder baseParamBuilder = new BaseParamBuilder();
        BaseHttpClient.post(url, baseParamBuilder.buildParam(), responseHandler);
    }

    /**
     * AccountIdParamDecor takes the id first and the builder second, the reverse of
     * UserIDParamDecor's argument order. Eight methods here post to this same endpoint with the
     * account decorator inside. They differ only in the outer decorator, so that decorator's
     * parameters are what tell one call from another.
     */
    public static void modifyType(String typeName, String accountID, AsyncHttpResponseHandler responseHandler) {
        String url = "AppModAccountInteface";        //网路请求数据的方法
        BaseParamBuilder baseParamBuilder = new BaseParamBuilder();
        AccountIdParamDecor accountIdParamDecor = new AccountIdParamDecor(accountID, baseParamBuilder);
        ModifyTypeParamDecor modifyTypeParamDecor = new ModifyTypeParamDecor(typeName, accountIdParamDecor);
        BaseHttpClient.post(url, modifyTypeParamDecor.buildParam(), responseHandler);
    }

    /**
     * Same account chain as modifyType, with the company info decorator outermost in place of the
     * type decorator.
     */
    public static void modifyCompanyInfo(String companyInfo, String accountID, AsyncHttpResponseHandler responseHandler) {
        String url = "AppModAccountInteface";        //网路请求数据的方法
        BaseParamBuilder baseParamBuilder = new BaseParamBuilder();
        AccountIdParamDecor accountIdParamDecor = new AccountIdParamDecor(accountID, baseParamBuilder);
        ModifyCompanyInfoParamDecor modifyCompanyInfoParamDecor = new ModifyCompanyInfoParamDecor(companyInfo, accountIdParamDecor);
        BaseHttpClient.post(url, modifyCompanyInfoParamDecor.buildParam(), responseHandler);
    }

    /**
     * Same account chain, with the POC decorator outermost; its value comes first in the
     * decorator's arguments and the wrapped object second.
     */
    public static void modifyPOC(String POC, String accountID, AsyncHttpResponseHandler responseHandler) {
        String url = "AppModAccountInteface";        //网路请求数据的方法
        BaseParamBuilder baseParamBuilder = new BaseParamBuilder();
        AccountIdParamDecor accountIdParamDecor = new AccountIdParamDecor(accountID, baseParamBuilder);
        ModifyPOCParamDecor modifyPOCParamDecor = new ModifyPOCParamDecor(POC, accountIdParamDecor);
        BaseHttpClient.post(url, modifyPOCParamDecor.buildParam(), responseHandler);
    }

    /**
     * Same account chain, with the mobile number decorator outermost.
     */
    public static void modifyMobile(String MobileNumber, String accountID, AsyncHttpResponseHandler responseHandler) {
        String url = "AppModAccountInteface";        //网路请求数据的方法
        BaseParamBuilder baseParamBuilder = new BaseParamBuilder();
        AccountIdParamDecor accountIdParamDecor = new AccountIdParamDecor(accountID, baseParamBuilder);
        ModifyMobileParamDecor modifyMobileParamDecor = new ModifyMobileParamDecor(MobileNumber, accountIdParamDecor);
        BaseHttpClient.post(url, modifyMobileParamDecor.buildParam(), responseHandler);
    }

    /**
     * Same account chain, with the telephone number decorator outermost; it is kept apart from
     * modifyMobile by that decorator alone, since the endpoint is shared.
     */
    public static void modifyTel(String TelNumber, String accountID, AsyncHttpResponseHandler responseHandler) {
        String url = "AppModAccountInteface";        //网路请求数据的方法
        BaseParamBuilder baseParamBuilder = new BaseParamBuilder();
        AccountIdParamDecor accountIdParamDecor = new AccountIdParamDecor(accountID, baseParamBuilder);
        ModifyTelParamDecor modifyTelParamDecor = new ModifyTelParamDecor(TelNumber, accountIdParamDecor);
        BaseHttpClient.post(url, modifyTelParamDecor.buildParam(), responseHandler);
    }

    /**
     * Same account chain, with the email decorator outermost.
     */
    public static void modifyEmail(String Email, String accountID, AsyncHttpResponseHandler responseHandler) {
        String url = "AppModAccountInteface";  //网路请求数据的方法
        BaseParamBuilder baseParamBuilder = new BaseParamBuilder();
        AccountIdParamDecor accountIdParamDecor = new AccountIdParamDecor(accountID, baseParamBuilder);
        ModifyEmailParamDecor modifyEmailParamDecor = new ModifyEmailParamDecor(Email, accountIdParamDecor);
        BaseHttpClient.post(url, modifyEmailParamDecor.buildParam(), responseHandler);
    }

    /**
     * Same account chain, with the address decorator outermost.
     */
    public static void modifyAddr(String addr, String accountID, AsyncHttpResponseHandler responseHandler) {
        String url = "AppModAccountInteface";        //网路请求数据的方法
        BaseParamBuilder baseParamBuilder = new BaseParamBuilder();
        AccountIdParamDecor accountIdParamDecor = new AccountIdParamDecor(accountID, baseParamBuilder);
        ModifyAddrParamDecor modifyAddrParamDecor = new ModifyAddrParamDecor(addr, accountIdParamDecor);
        BaseHttpClient.post(url, modifyAddrParamDecor.buildParam(), responseHandler);
    }


    /**
     * Same account chain, with the contact decorator outermost; it is the last of the eight
     * methods that share this endpoint.
     */
    public static void modifyContact(String contact, String accountID, AsyncHttpResponseHandler responseHandler) {
        String url = "AppModAccountInteface";        //网路请求数据的方法
        BaseParamBuilder baseParamBuilder = new BaseParamBuilder();
        AccountIdParamDecor accountIdParamDecor = new AccountIdParamDecor(accountID, baseParamBuilder);
        ModifyContactParamDecor modifyContactParamDecor = new ModifyContactParamDecor(contact, accountIdParamDecor);
        BaseHttpClient.post(url, modifyContactParamDecor.buildParam(), responseHandler);
    }


    /**
     * Uses its own endpoint rather than the shared account update one. The password decorator
     * takes the old password, then the new one, then the wrapped account decorator, so swapping
     * the first two arguments would send them in each other's place.
     */
    public static void modifyPassword(String oldPwd, String newPwd, String accountID, AsyncHttpResponseHandler responseHandler) {
        String url = "AppAccountPwdUpdateInteface";        //网路请求数据的方法
        BaseParamBuilder baseParamBuilder = new BaseParamBuilder();
        AccountIdParamDecor accountIdParamDecor = new AccountIdParamDecor(accountID, baseParamBuilder);
        ModifyPwdParamDecor modifyPwdParamDecor = new ModifyPwdParamDecor(oldPwd, newPwd, accountIdParamDecor);
        BaseHttpClient.post(url, modifyPwdParamDecor.buildParam(), responseHandler);
    }

    /**
     * The endpoint comes from the caller instead of a fixed name, so the same chain can post to
     * any upload address. The File object is handed to the outer decorator, with the account id
     * inside it.
     */
    public static void uploadImage(String url, String accountID, File file, AsyncHttpResponseHandler responseHandler) {
        BaseParamBuilder baseParamBuilder = new BaseParamBuilder();
        AccountIdParamDecor accountIdParamDecor = new AccountIdParamDecor(accountID, baseParamBuilder);
        UploadImageParamDecor uploadImageParamDecor = new UploadImageParamDecor(file, accountIdParamDecor);
        BaseHttpClient.post(url, uploadImageParamDecor.buildParam(), responseHandler);
    }

    /**
     * Same inner and outer layout as getOrderList, with the keyword decorator in place of the user
     * id decorator, but sent by POST. The keyword decorator takes its value first and the builder
     * second.
     */
    public static void getProductsByKeyWord(String keyWord, int page, AsyncHttpResponseHandler responseHandler) {
        String url = "AppProductSearchInteface";        //网路请求数据的方法
        BaseParamBuilder baseParamBuilder = new BaseParamBuilder();
        ProductSearchParamDecor productSearchParamDecor = new ProductSearchParamDecor(keyWord, baseParamBuilder);
        PageParamDecor pageParamDecor = new PageParamDecor(productSearchParamDecor, page);
        BaseHttpClient.post(url, pageParamDecor.buildParam(), responseHandler);
    }

    /**
     * A single decorator carries the product id over the base builder, and the request goes by
     * POST.
     */
    public static void getProductDetails(String productID, AsyncHttpResponseHandler responseHandler) {
        String url = "AppProductMDTypePMessageInteface";        //网路请求数据的方法
        BaseParamBuilder baseParamBuilder = new BaseParamBuilder();
        ProductDetailsParamDecor productDetailsParamDecor = new ProductDetailsParamDecor(productID, baseParamBuilder);
        BaseHttpClient.post(url, productDetailsParamDecor.buildParam(), responseHandler);
    }
}
