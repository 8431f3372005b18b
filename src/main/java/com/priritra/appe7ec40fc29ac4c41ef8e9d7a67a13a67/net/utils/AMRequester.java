/*
 * Builds and dispatches the app's HTTP requests to a single API host. Each public request method
 * packs its arguments into GET or POST parameter objects under fixed keys. It then passes them,
 * with an endpoint name, to baseRequestGet or baseRequestPost. Those two resolve the full address
 * through getRequestURL and hand an executor to NetworkManager. No method returns data: results
 * reach the caller only through the supplied OnNetworkReadListener, and the one POST path (the
 * JSON order creation) gets no cache, unlike GET requests.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.net.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.app.Globals;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.cache.FileStoreCache;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.constants.Constants;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.manager.NetworkManager;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.manager.NetworkManager.RequestType;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.model.JSONNewOrder;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.model.JSONdetails;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.net.base.HttpExecutor.OnNetworkReadListener;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.net.executor.HttpGetExecutor;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.net.executor.HttpPostExecutor;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.net.executor.params.HttpGetParams;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.net.executor.params.HttpPostParams;

import java.util.List;

/**
 * Stateless holder of static request builders. It has no fields, so calls may be made in any order
 * and each one stands on its own.
 */
public class AMRequester {

	/**
	 * Wraps the parameters and listener in a GET executor tagged as a network read and queues it
	 * on the NetworkManager obtained for ctx. The method returns nothing, so the outcome arrives
	 * only through the listener.
	 */
	public static void baseRequestGet(String function, Context ctx,
			HttpGetParams params, OnNetworkReadListener<Object> listener) {
		final HttpGetExecutor executor = new HttpGetExecutor(
				getRequestURL(function), params, listener,
				RequestType.REQUEST_TYPE_READ_NETWORK);
		// The cache is attached before execute so it is already in place when the executor runs;
		// POST requests skip this step.
		executor.setCache(new FileStoreCache());
		NetworkManager.newInstance(ctx).execute(executor);

	}

	/**
	 * POST counterpart of baseRequestGet, using the same request type but attaching no cache to
	 * the executor. getRequestURL is evaluated twice, once for the printed line and once for the
	 * executor, and both calls give the same text as long as the host property does not change in
	 * between.
	 */
	public static void baseRequestPost(String function, Context ctx,
			HttpPostParams params, OnNetworkReadListener<Object> listener) {
		System.out.println("post:" + getRequestURL(function));
		NetworkManager.newInstance(ctx).execute(
				new HttpPostExecutor(getRequestURL(function), params, listener,
						RequestType.REQUEST_TYPE_READ_NETWORK));

	}

	/**
	 * Appends the endpoint name directly to the host read from the app.api.host system property,
	 * or to a built-in default that ends in a slash. No separator is inserted, so a property value
	 * without a trailing slash merges with the name: host h/api plus AppIndexInteface yields
	 * h/apiAppIndexInteface.
	 */
	public static String getRequestURL(String function) {
		return System.getProperty("app.api.host", "http://www.api-host.example/") + function;
	}

	/**
	 * Paged list requests like this one send the page number as decimal text under Page, so page 3
	 * becomes Page=3. Nothing here checks the range, so zero or negative pages reach the server as
	 * given.
	 */
	public static void requestWeixinList(Context ctx, int page,
			OnNetworkReadListener<Object> listener) {
		HttpGetParams params = new HttpGetParams().put("Page",
				String.valueOf(page));
		baseRequestGet("APPWeiXinInterface", ctx, params, listener);
	}

	public static void requestVideoList(Context ctx, int page,
			OnNetworkReadListener<Object> listener) {
		HttpGetParams params = new HttpGetParams().put("Page",
				String.valueOf(page));
		baseRequestGet("APPVideoPalyInterface", ctx, params,
				listener);
	}

	public static void requestWeiboList(Context ctx, int page,
			OnNetworkReadListener<Object> listener) {
		HttpGetParams params = new HttpGetParams().put("Page",
				String.valueOf(page));
		baseRequestGet("AppWeiBoMessageInteface", ctx, params,
				listener);
	}

	public static void requestWeiboComm(Context ctx, int weiBoId,
			String commentText, String accountId,
			OnNetworkReadListener<Object> listener) {
		// String.valueOf on a String argument turns null into the literal text null. A missing
		// comment or account id is therefore sent as that four-letter word instead of being
		// dropped.
		HttpGetParams params = new HttpGetParams()
				.put("CommentText", String.valueOf(commentText))
				.put("AccountID", String.valueOf(accountId))
				.put("WeiBoId", String.valueOf(weiBoId));
		baseRequestGet("AppWeiBoCommInteface", ctx, params,
				listener);
	}

	/**
	 * Same shape as requestWeiboComm, but keyed by NewsId and sent to the news comment endpoint.
	 */
	public static void requestNewsComm(Context ctx, int newsId,
			String commentText, String accountId,
			OnNetworkReadListener<Object> listener) {
		HttpGetParams params = new HttpGetParams()
				.put("CommentText", String.valueOf(commentText))
				.put("AccountID", String.valueOf(accountId))
				.put("NewsId", String.valueOf(newsId));
		baseRequestGet("AppNewsCommInteface", ctx, params,
				listener);
	}

	/**
	 * Sends both the item id and the page, so each page of comments needs its own call with the
	 * same id.
	 */
	public static void requestNewsCommentList(Context ctx, int newsId,
			int page, OnNetworkReadListener<Object> listener) {
		HttpGetParams params = new HttpGetParams().put("NewsId",
				String.valueOf(newsId)).put("Page", String.valueOf(page));
		baseRequestGet("AppNewsCommListInteface", ctx, params,
				listener);
	}

	public static void requestWeiboCommentList(Context ctx, int weiBoId,
			int page, OnNetworkReadListener<Object> listener) {
		HttpGetParams params = new HttpGetParams().put("WeiBoId",
				String.valueOf(weiBoId)).put("Page", String.valueOf(page));
		baseRequestGet("WeiBoCommListInterface", ctx, params,
				listener);
	}

	/**
	 * Sends every registration field under its own key as a GET parameter. Unlike the comment
	 * requests, the strings are put as given, without String.valueOf, so what happens to a null
	 * value depends on HttpGetParams.
	 */
	public static void requestRegister(Context ctx, String name, String pwd,
			String shippingName, String shippingPhone, String shippingCode,
			String shippingAddress, OnNetworkReadListener<Object> listener) {
		HttpGetParams params = new HttpGetParams();
		params.put("name", name);
		params.put("pwd", pwd);
		params.put("shippingName", shippingName);
		params.put("shippingPhone", shippingPhone);
		params.put("shippingCode", shippingCode);
		params.put("shippingAddress", shippingAddress);
		baseRequestGet("PayRegisterInterface", ctx, params,
				listener);
	}

	public static void requestLogin(Context ctx, String name, String pwd,
			OnNetworkReadListener<Object> listener) {
		HttpGetParams params = new HttpGetParams();
		params.put("name", name);
		params.put("pwd", pwd);
		baseRequestGet("PayLoginInterface", ctx, params, listener);
	}

	/**
	 * GET overload for a single-item order: one goods id and one quantity per request. The List
	 * overload below instead handles a list of details in one request.
	 */
	public static void requestCreateOrder(Context ctx, int goodsID,
			int goodsNum, int UserID, OnNetworkReadListener<Object> listener) {
		HttpGetParams params = new HttpGetParams();
		params.put("goodsID", String.valueOf(goodsID));
		params.put("goodsNum", String.valueOf(goodsNum));
		params.put("UserID", String.valueOf(UserID));
		baseRequestGet("AppEightCreateOrderInterface", ctx, params,
				listener);
	}

	/**
	 * Serializes the order to JSON with Gson and posts it as a single details field. The JSON
	 * combines Globals.appUserId, read at call time, with the caller's UserID and detail list. If
	 * the global changes between two calls, the two orders carry different app user ids. This is
	 * the only method here that uses POST.
	 */
	public static void requestCreateOrder(Context ctx, int UserID,
			List<JSONdetails> details, OnNetworkReadListener<Object> listener) {
		HttpPostParams params = new HttpPostParams();
		Gson gson = new Gson();
		JSONNewOrder jsonNewOrder = new JSONNewOrder();
		jsonNewOrder.setAppUserID(Globals.appUserId);
		jsonNewOrder.setUserID(UserID);
		jsonNewOrder.setDetails(details);
		String json = gson.toJson(jsonNewOrder);
		System.out.println("details:" + json);
		params.put("details", json);
		baseRequestPost("AppCreateOrderAPI", ctx, params, listener);
	}

	public static void requestPayOrder(Context ctx, int orderID, int payType,
			OnNetworkReadListener<Object> listener) {
		HttpGetParams params = new HttpGetParams();
		params.put("orderID", String.valueOf(orderID));
		params.put("payType", String.valueOf(payType));
		baseRequestGet("PayOrderInterface", ctx, params, listener);
	}

	/**
	 * With a page, the shop list request adds Page next to typeTwoID; the overload below sends
	 * only typeTwoID to the same endpoint.
	 */
	public static void requestQueryShopList(Context ctx, int typeTwoID, int page,
			OnNetworkReadListener<Object> listener) {
		HttpGetParams params = new HttpGetParams()
			.put("typeTwoID", String.valueOf(typeTwoID))
			.put("Page", String.valueOf(page));
		baseRequestGet("APPEightQueryShopListInteface", ctx, params, listener);
	}
	
	public static void requestQueryShopList(Context ctx, int typeTwoID,
			OnNetworkReadListener<Object> listener) {
		System.out.println(typeTwoID);
		HttpGetParams params = new HttpGetParams()
			.put("typeTwoID", String.valueOf(typeTwoID));
				
		baseRequestGet("APPEightQueryShopListInteface", ctx, params, listener);
	}
	
	/**
	 * The keyword's parameter name comes from Constants.APP_KEYWORK_KEY rather than a literal, so
	 * changing that constant changes the query key the server sees.
	 */
	public static void requestSearchList(Context ctx, String keyword,OnNetworkReadListener<Object> listener){
		HttpGetParams params = new HttpGetParams();
		params.put(Constants.APP_KEYWORK_KEY, keyword);
		baseRequestGet("APPEightSearchListInteface", ctx, params, listener);
	}

	public static void requestQueryShopDetail(Context ctx, int shopID, OnNetworkReadListener<Object> listener){
		HttpGetParams params = new HttpGetParams()
			.put("shopID", String.valueOf(shopID));
		baseRequestGet("APPEightQueryShopDetailInteface", ctx, params, listener);
	}
	
	/**
	 * The unpaged and paged variants share one endpoint and differ only in whether the Page
	 * parameter is present.
	 */
	public static void requestQueryAllShops(Context ctx,
			OnNetworkReadListener<Object> listener) {
		baseRequestGet("APPEightQueryAllShopListInteface", ctx,
				new HttpGetParams(), listener);

	}
	
	/**
	 * 查询所有商家，分页
	 * @param ctx
	 * @param page
	 * 				<p>当前页
	 * @param listener
	 */
	public static void requestQueryAllShops(Context ctx, int page,
			OnNetworkReadListener<Object> listener) {
		HttpGetParams params = new HttpGetParams().put("Page",
				String.valueOf(page));
		baseRequestGet("APPEightQueryAllShopListInteface", ctx,
				params, listener);

	}

	public static void requestQueryTypeTwoMenu(Context ctx, int typeOneID,
			OnNetworkReadListener<Object> listener){
		HttpGetParams params=new HttpGetParams()
			.put("typeOneID", String.valueOf(typeOneID));
		baseRequestGet("APPEightQueryTypeTwoMenuInteface",ctx, params, listener);
	}

	public static void requestQueryGoodsList(Context ctx,int shopID,int page, OnNetworkReadListener<Object> listener){
		HttpGetParams params=new HttpGetParams()
			.put("shopID", String.valueOf(shopID))
			.put("Page",String.valueOf(page));
		baseRequestGet("APPEightQueryGoodsListInteface", ctx, params, listener);
	}
	
	public static void requestQueryGoodsDetail(Context ctx,int goodsID, OnNetworkReadListener<Object> listener){
		HttpGetParams params=new HttpGetParams()
			.put("goodsID", String.valueOf(goodsID));
		baseRequestGet("APPEightQueryGoodsDetailInteface", ctx, params, listener);
	}
	
	/**
	 * Requests without parameters pass an empty HttpGetParams rather than null, so the executor
	 * always receives a parameter object.
	 */
	public static void requestAppIndex(Context ctx,
			OnNetworkReadListener<Object> listener) {
		baseRequestGet("AppIndexInteface", ctx,
				new HttpGetParams(), listener);

	}
	public static void requestAppUserInfo(Context ctx,
			OnNetworkReadListener<Object> listener) {
		baseRequestGet("AppUserInfoInteface", ctx,
				new HttpGetParams(), listener);

	}
	public static void requestNewsType(Context ctx,
			OnNetworkReadListener<Object> listener) {
		baseRequestGet("AppNewsTypeInteface", ctx,
				new HttpGetParams(), listener);

	}

	/**
	 * newsTypeId is forwarded as a string unchanged, while page becomes text by concatenation.
	 * That gives the same digits as String.valueOf, so 2 becomes "2".
	 */
	public static void requestNewsList(Context ctx, String newsTypeId,
			int page, OnNetworkReadListener<Object> listener) {
		HttpGetParams params = new HttpGetParams().put("newsTypeId", newsTypeId)
				.put("Page", page + "");
		baseRequestGet("AppNewsTypeListInteface", ctx, params,
				listener);

	}

	public static void requestRecList(Context ctx,
			OnNetworkReadListener<Object> listener) {
		baseRequestGet("AppRecListInterface", ctx,
				new HttpGetParams(), listener);
	}

	/**
	 * The news detail is paged as well, sending NewsId and Page together.
	 */
	public static void requestNewsDetail(Context ctx, int newsId,
			int page, OnNetworkReadListener<Object> listener) {
		HttpGetParams params = new HttpGetParams().put("NewsId",
				String.valueOf(newsId)).put("Page", page + "");
		baseRequestGet("AppNewsMessageInteface", ctx, params,
				listener);
	}

	/**
	 * The caller's ID string goes out unchanged as AccountID, without conversion.
	 */
	public static void requestAccountInfo(Context ctx, String ID,
			OnNetworkReadListener<Object> listener) {
		HttpGetParams params = new HttpGetParams().put("AccountID", ID);
		baseRequestGet("AppAccountTypeListMessageInteface", ctx,
				params, listener);
	}
	
	/**
	 * Despite the shared method name, this unpaged overload calls PayQueryUserInterface, while the
	 * paged one below calls PayQueryOrderInterface. The two overloads therefore reach different
	 * endpoints.
	 */
	public static void requestQueryOrder(Context ctx, int UserID,
			OnNetworkReadListener<Object> listener) {
		HttpGetParams params = new HttpGetParams()
			.put("UserID", String.valueOf(UserID));
		baseRequestGet("PayQueryUserInterface", ctx, params, listener);
	}
	
	public static void requestQueryOrder(Context ctx, int UserID,int Page,
			OnNetworkReadListener<Object> listener) {
		HttpGetParams params = new HttpGetParams()
			.put("UserID", String.valueOf(UserID))
			.put("Page", String.valueOf(Page));
		baseRequestGet("PayQueryOrderInterface", ctx, params, listener);
	}
	
	/**
	 * Every user-update request goes to PayUserUpdateInterface with the current pwd. Here
	 * queryType is 1 and newPwd is added; the four shipping updates below all send 2 instead.
	 */
	public static void requestPayUserUpdatePassword(Context ctx, String UserID,String pwd, String newPwd,
			OnNetworkReadListener<Object> listener) {
		HttpGetParams params = new HttpGetParams()
			.put("UserID", UserID)
			.put("pwd", pwd)
			.put("queryType", String.valueOf(1))
			.put("newPwd", newPwd);
		baseRequestGet("PayUserUpdateInterface", ctx, params, listener);
	}
	
	/**
	 * Each shipping update sends queryType 2 plus exactly one shipping field, so changing several
	 * fields takes one call per field, each repeating UserID and pwd.
	 */
	public static void requestPayUserUpdateShippingName(Context ctx, String UserID,String pwd, String shippingName,
			OnNetworkReadListener<Object> listener) {
		HttpGetParams params = new HttpGetParams()
			.put("UserID", UserID)
			.put("pwd", pwd)
			.put("queryType", String.valueOf(2))
			.put("shippingName", shippingName);
		baseRequestGet("PayUserUpdateInterface", ctx, params, listener);
	}
	
	public static void requestPayUserUpdateShippingPhone(Context ctx, String UserID,String pwd, String shippingPhone,
			OnNetworkReadListener<Object> listener) {
		HttpGetParams params = new HttpGetParams()
			.put("UserID", UserID)
			.put("pwd", pwd)
			.put("queryType", String.valueOf(2))
			.put("shippingPhone", shippingPhone);
		baseRequestGet("PayUserUpdateInterface", ctx, params, listener);
	}
	
	public static void requestPayUserUpdateShippingCode(Context ctx, String UserID,String pwd, String shippingCode,
			OnNetworkReadListener<Object> listener) {
		HttpGetParams params = new HttpGetParams()
			.put("UserID", UserID)
			.put("pwd", pwd)
			.put("queryType", String.valueOf(2))
			.put("shippingCode", shippingCode);
		baseRequestGet("PayUserUpdateInterface", ctx, params, listener);
	}

	public static void requestPayUserUpdateShippingAddress(Context ctx, String UserID,String pwd, String shippingAddress,
			OnNetworkReadListener<Object> listener) {
		HttpGetParams params = new HttpGetParams()
			.put("UserID", UserID)
			.put("pwd", pwd)
			.put("queryType", String.valueOf(2))
			.put("shippingAddress", shippingAddress);
		baseRequestGet("PayUserUpdateInterface", ctx, params, listener);
	}
}
