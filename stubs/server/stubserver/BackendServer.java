// 本地后端替身：app 后端的一个小替代品，供本地运行和测试使用，状态只在内存里。
// A small replacement of the app's backend for local runs and tests; state lives in memory for the server's life.
// One JDK HttpServer answers both hosts' functions at /FunctionName (point the system properties app.api.host
// and app.shop.host at http://127.0.0.1:PORT/), plus /img/*.png (a tiny PNG) and /download/* (the update file).
// Data: seed.json beside this file, read from the working directory (the project root); "{base}" in it becomes
// http://127.0.0.1:PORT/. Replies: {"status":0,"message":"…","data":…}, errors status 1 with a Chinese message.
// Run from the project root: java -cp <classes>:<gson.jar> stubserver.BackendServer PORT
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static java.nio.charset.StandardCharsets.UTF_8;

public class BackendServer {

	/** 每页条数：app 没有页大小，按 10 条分页 */
	public static final int PAGE_SIZE = 10;
	private static final byte[] PNG = Base64.getDecoder().decode(
			"iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGM4c+YMAATMAmU5mmUsAAAAAElFTkSuQmCC");
	private static final byte[] APK = "PK stub update package".getBytes(UTF_8);
	private static final String[] SHIPPING = { "shippingName", "shippingPhone", "shippingCode", "shippingAddress" };

	private final HttpServer server;
	private final JsonObject data;
	private final List<JsonObject> users, typeTwos, shops, goods, news, weibo, newsComments, weiboComments;
	private final List<JsonObject> orders = new ArrayList<>();
	private final Map<String, JsonObject> accounts = new HashMap<>();
	private int nextId = 1000; // 新用户、评论、订单、支付流水的编号

	/** 业务错误：回答 status 1 和这条中文消息 */
	private static class Fail extends RuntimeException {
		Fail(String message) {
			super(message);
		}
	}

	private BackendServer(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		String seed = Files.readString(Path.of("stubs/server/stubserver/seed.json"));
		data = JsonParser.parseString(seed.replace("{base}", "http://127.0.0.1:" + port() + "/")).getAsJsonObject();
		data.getAsJsonObject("index").add("indexMenuList", data.get("typeOnes"));
		users = list("users");
		typeTwos = list("typeTwos");
		shops = list("shops");
		goods = list("goods");
		news = list("news");
		weibo = list("weibo");
		newsComments = list("newsComments");
		weiboComments = list("weiboComments");
		for (JsonObject n : news) {
			n.addProperty("NewsCommentNum", where(newsComments, "NewsId", s(n, "NewsId")).size());
		}
		for (JsonObject o : list("orders")) {
			createOrder(s(o, "user_id"), o.getAsJsonArray("details"), o.get("order_status").getAsInt(),
					o.get("order_createDate").getAsLong(), true);
		}
		server.createContext("/", this::handle);
		server.start();
	}

	/** 在 port 上启动 (0 = 任一空闲端口) */
	public static BackendServer start(int port) throws IOException {
		return new BackendServer(port);
	}

	public int port() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	/** 当前数据 (种子加上运行中的改动)，测试可以改，例如 index.appUpdateInfo */
	public JsonObject data() {
		return data;
	}

	public static void main(String[] args) throws IOException {
		BackendServer s = start(Integer.parseInt(args[0]));
		System.out.println("BackendServer: http://127.0.0.1:" + s.port() + "/");
	}

	private void handle(HttpExchange ex) throws IOException {
		try {
			String fn = ex.getRequestURI().getPath().substring(1);
			if (fn.startsWith("img/")) {
				send(ex, 200, "image/png", PNG);
				return;
			}
			if (fn.startsWith("download/")) {
				send(ex, 200, "application/vnd.android.package-archive", APK);
				return;
			}
			if (data.has("errorPage")) { // 测试放进的出错页 (如网关报错)：每个接口都以 200 回答这页 HTML
				send(ex, 200, "text/html;charset=UTF-8", data.get("errorPage").getAsString().getBytes(UTF_8));
				return;
			}
			Map<String, String> p = new HashMap<>();
			parse(ex.getRequestURI().getRawQuery(), p);
			parse(new String(ex.getRequestBody().readAllBytes(), UTF_8), p);
			JsonObject reply;
			try {
				reply = answer(fn, p);
			} catch (Fail e) {
				reply = reply(1, e.getMessage(), null);
			} catch (RuntimeException e) {
				reply = reply(1, "请求参数错误", null);
			}
			int code = reply == null ? 404 : 200;
			if (reply == null) {
				reply = reply(1, "没有这个接口：" + fn, null);
			}
			send(ex, code, "application/json;charset=UTF-8", reply.toString().getBytes(UTF_8));
		} finally {
			ex.close();
		}
	}

	private JsonObject answer(String fn, Map<String, String> p) {
		switch (fn) {
		case "AppIndexInteface":
			return ok(data.get("index"));
		case "AppNewsTypeListInteface": {
			String type = p.getOrDefault("newsTypeId", "");
			return ok(page(type.isEmpty() ? news : where(news, "NewsTypeId", type), p));
		}
		case "AppNewsMessageInteface": {
			JsonObject n = must(news, "NewsId", p.get("NewsId"), "该资讯不存在");
			JsonObject d = pick(n, "NewsTitle", "NewsAddTime", "NewsCommentNum", "NewsIsDisTop");
			d.addProperty("NewsContent", "<h3>" + s(n, "NewsTitle") + "</h3><p>" + s(n, "NewsContent") + "</p>");
			JsonObject update = data.getAsJsonObject("index").getAsJsonObject("appUpdateInfo");
			d.add("downLoadUrlAndroid", update.get("andUpAddress"));
			d.add("downLoadUrlIos", update.get("iosUpAddress"));
			return ok(d);
		}
		case "AppNewsCommListInteface":
			return ok(page(newest(where(newsComments, "NewsId", p.get("NewsId")), "CommentAddTime"), p));
		case "WeiBoCommListInterface":
			return ok(page(newest(where(weiboComments, "WeiBoId", p.get("WeiBoId")), "CommentAddTime"), p));
		case "AppNewsCommInteface":
			return comment(news, newsComments, "NewsId", p);
		case "AppWeiBoCommInteface":
			return comment(weibo, weiboComments, "WeiBoId", p);
		case "AppWeiBoMessageInteface":
			return ok(page(weibo, p));
		case "APPWeiXinInterface":
			return ok(page(list("weixin"), p));
		case "APPVideoPalyInterface":
			return ok(page(list("video"), p));
		case "APPEightQueryAllShopListInteface":
			return ok(page(shopItems(shops), p));
		case "APPEightQueryShopListInteface":
			return ok(page(shopItems(where(shops, "typeTwoID", p.get("typeTwoID"))), p));
		case "APPEightQueryTypeTwoMenuInteface": {
			JsonObject d = new JsonObject();
			d.add("typeTwoMenuList", array(where(typeTwos, "typeOneID", p.get("typeOneID"))));
			d.add("shopList", array(shopItems(where(shops, "typeOneID", p.get("typeOneID")))));
			return ok(d);
		}
		case "APPEightQueryShopDetailInteface": {
			JsonObject shop = must(shops, "shop_id", p.get("shopID"), "该商家不存在");
			List<JsonObject> hot = goodsItems(where(goods, "shop_id", s(shop, "shop_id")));
			JsonObject d = new JsonObject();
			d.add("shopsInfo", shop);
			d.add("goodList", array(hot.subList(0, Math.min(4, hot.size()))));
			return ok(d);
		}
		case "APPEightQueryGoodsListInteface": {
			JsonObject d = new JsonObject();
			d.add("goodsList", page(goodsItems(where(goods, "shop_id", p.get("shopID"))), p));
			return ok(d);
		}
		case "APPEightQueryGoodsDetailInteface": {
			JsonObject g = must(goods, "goods_id", p.get("goodsID"), "该商品不存在");
			JsonObject shop = find(shops, "shop_id", s(g, "shop_id"));
			JsonObject info = g.deepCopy();
			info.add("shop_paystatus", shop.get("shop_paystatus"));
			List<JsonObject> others = where(goods, "shop_id", s(g, "shop_id"));
			others.remove(g);
			JsonObject d = new JsonObject();
			d.add("shopInfo", shop);
			d.add("goodsInfo", info);
			d.add("goodList", array(goodsItems(others)));
			return ok(d);
		}
		case "APPEightSearchListInteface":
			return search(p);
		case "PayLoginInterface": {
			JsonObject u = find(users, "user_name", p.getOrDefault("name", "").trim());
			if (u == null || !s(u, "user_password").equals(p.get("pwd"))) {
				throw new Fail("用户名或密码错误");
			}
			return reply(0, "OK", open(u));
		}
		case "PayRegisterInterface":
			return register(p);
		case "PayUserUpdateInterface":
			return updateUser(p);
		case "AppEightCreateOrderInterface": {
			JsonObject detail = new JsonObject();
			detail.addProperty("goodsID", p.get("goodsID"));
			detail.addProperty("goodsNum", Integer.parseInt(p.get("goodsNum")));
			JsonArray details = new JsonArray();
			details.add(detail);
			JsonObject o = createOrder(p.get("UserID"), details, 1, System.currentTimeMillis(), false);
			JsonObject item = o.getAsJsonArray("items").get(0).getAsJsonObject();
			JsonObject g = find(goods, "goods_id", p.get("goodsID"));
			JsonObject info = pick(o, "order_id", "order_num", "order_price", "order_createDate", "user_id");
			info.add("order_description", g.get("goods_name"));
			info.add("goods_num", item.get("goods_num"));
			info.add("goods_id", g.get("goods_id"));
			info.add("shop_id", g.get("shop_id"));
			info.add("goods_introduction", g.get("goods_introduction"));
			info.add("goods_logo", g.get("goods_logo"));
			info.add("goods_postage", g.get("goods_postage"));
			JsonObject d = new JsonObject();
			d.add("userInfo", open(find(users, "user_id", p.get("UserID"))));
			d.add("orderInfo", info);
			return ok(d);
		}
		case "AppCreateOrderAPI": {
			JsonObject order = JsonParser.parseString(p.get("details")).getAsJsonObject();
			return ok(createOrder(s(order, "UserID"), order.getAsJsonArray("details"), 1, System.currentTimeMillis(), true)
					.get("items"));
		}
		case "PayOrderInterface":
		case "AppPayOrderAPI":
			return pay(p);
		case "PayQueryOrderShopCarAPI": {
			JsonElement page = page(newest(where(orders, "user_id", p.get("UserID")), "order_id"), p);
			if (page.isJsonArray()) {
				JsonObject byNum = new JsonObject();
				for (JsonElement e : page.getAsJsonArray()) {
					byNum.add(s(e.getAsJsonObject(), "order_num"), e.getAsJsonObject().get("items"));
				}
				page = byNum;
			}
			return ok(page);
		}
		case "DelOrderShopCarAPI": {
			JsonObject o = must(where(orders, "user_id", p.get("UserID")), "order_num", p.get("OrderNum"), "订单不存在");
			orders.remove(o);
			return reply(0, "删除成功", o.get("order_num"));
		}
		case "PayQueryOrderInterface": {
			JsonObject u = find(users, "user_id", p.get("UserID"));
			List<JsonObject> rows = new ArrayList<>();
			for (JsonObject o : newest(where(orders, "user_id", p.get("UserID")), "order_id")) {
				JsonObject row = pick(o, "order_id", "order_num", "order_price", "order_createDate", "user_id",
						"order_status");
				JsonObject first = o.getAsJsonArray("items").get(0).getAsJsonObject();
				row.add("goods_id", first.get("goods_id"));
				row.add("goods_name", first.get("goods_name"));
				row.add("goods_picture", first.get("goods_picture"));
				row.add("order_description", first.get("goods_name"));
				row.add("goods_introduce", find(goods, "goods_id", s(first, "goods_id")).get("goods_introduction"));
				row.add("goods_num", first.get("goods_num"));
				for (String k : SHIPPING) {
					row.add("user_" + k, u == null ? null : u.get("user_" + k));
				}
				rows.add(row);
			}
			return ok(page(rows, p));
		}
		case "AppUserInfoInteface":
			return ok(data.get("company"));
		case "AppUser2wmInteface":
			return ok(data.get("appCode"));
		case "AppAccountTypeInteface":
			return ok(data.get("companyTypes"));
		case "AppModAccountInteface": {
			String id = p.getOrDefault("AccountID", "");
			if (id.isEmpty()) {
				throw new Fail("请先登录");
			}
			JsonObject account = accounts.computeIfAbsent(id, k -> new JsonObject());
			boolean changed = false;
			for (Map.Entry<String, String> e : p.entrySet()) {
				if (e.getKey().startsWith("Account") && !e.getKey().equals("AccountID")
						|| e.getKey().equals("CompanyTypeID")) {
					account.addProperty(e.getKey(), e.getValue());
					changed = true;
				}
			}
			if (!changed) {
				throw new Fail("没有要修改的内容");
			}
			return reply(0, "修改成功", account);
		}
		case "AppRecListInterface":
			return ok(data.get("recommends"));
		default:
			return null;
		}
	}

	/** 关键字在商品名和商家名里查找；参数名取以 key 开头的那个 (Constants.APP_KEYWORK_KEY) */
	private JsonObject search(Map<String, String> p) {
		String kw = "";
		for (Map.Entry<String, String> e : p.entrySet()) {
			if (e.getKey().toLowerCase().startsWith("key")) {
				kw = e.getValue().trim();
			}
		}
		if (kw.isEmpty()) {
			throw new Fail("请输入搜索关键字");
		}
		JsonArray hits = new JsonArray();
		for (JsonObject g : goods) {
			if (s(g, "goods_name").toLowerCase().contains(kw.toLowerCase())) {
				hits.add(hit(g.get("goods_id"), 1, g.get("goods_name"), g.get("goods_logo"), s(g, "goods_offerPrice"),
						g.get("goods_introduction")));
			}
		}
		for (JsonObject shop : shops) {
			if (s(shop, "shop_name").toLowerCase().contains(kw.toLowerCase())) {
				hits.add(hit(shop.get("shop_id"), 2, shop.get("shop_name"), shop.get("shop_logo"), "",
						shop.get("Introduction")));
			}
		}
		if (hits.size() == 0) {
			throw new Fail("没有找到与“" + kw + "”相关的商品或商家");
		}
		return ok(hits);
	}

	private static JsonObject hit(JsonElement id, int type, JsonElement name, JsonElement logo, String price,
			JsonElement introduction) {
		JsonObject h = new JsonObject();
		h.add("id", id);
		h.addProperty("type", type);
		h.add("name", name);
		h.add("logo", logo);
		h.addProperty("price", price);
		h.add("Introduction", introduction);
		return h;
	}

	private JsonObject register(Map<String, String> p) {
		String name = p.getOrDefault("name", "").trim();
		String pwd = p.getOrDefault("pwd", "");
		if (name.isEmpty()) {
			throw new Fail("用户名不能为空");
		}
		if (pwd.isEmpty()) {
			throw new Fail("密码不能为空");
		}
		if (find(users, "user_name", name) != null) {
			throw new Fail("用户名“" + name + "”已被注册");
		}
		JsonObject u = new JsonObject();
		u.addProperty("user_id", ++nextId);
		u.addProperty("user_name", name);
		u.addProperty("user_password", pwd);
		u.addProperty("user_AppUserID", p.getOrDefault("AppUserID", ""));
		u.addProperty("user_address", "");
		u.addProperty("user_headPath", "");
		u.addProperty("user_createDate", System.currentTimeMillis());
		for (String k : SHIPPING) {
			u.addProperty("user_" + k, p.getOrDefault(k, ""));
		}
		users.add(u);
		return reply(0, "注册成功", open(u));
	}

	/** queryType 1 改密码 (newPwd)，要带上当前密码 pwd；2 改收货信息，收货信息页不带密码，带了就要对 */
	private JsonObject updateUser(Map<String, String> p) {
		JsonObject u = must(users, "user_id", p.get("UserID"), "用户不存在");
		String pwd = p.getOrDefault("pwd", "");
		boolean shipping = !"1".equals(p.get("queryType"));
		if (!(shipping && pwd.isEmpty()) && !s(u, "user_password").equals(pwd)) {
			throw new Fail("原密码错误");
		}
		if (!shipping) {
			if (p.getOrDefault("newPwd", "").isEmpty()) {
				throw new Fail("新密码不能为空");
			}
			u.addProperty("user_password", p.get("newPwd"));
		} else {
			boolean changed = false;
			for (String k : SHIPPING) {
				if (p.containsKey(k)) {
					u.addProperty("user_" + k, p.get(k));
					changed = true;
				}
			}
			if (!changed) {
				throw new Fail("没有要修改的内容");
			}
		}
		return reply(0, "修改成功", open(u));
	}

	private JsonObject comment(List<JsonObject> targets, List<JsonObject> comments, String idKey,
			Map<String, String> p) {
		JsonObject target = must(targets, idKey, p.get(idKey), "评论的内容不存在");
		String text = p.getOrDefault("CommentText", "").trim();
		if (text.isEmpty()) {
			throw new Fail("评论内容不能为空");
		}
		JsonObject c = new JsonObject();
		c.addProperty("CommentID", ++nextId);
		c.add(idKey, target.get(idKey));
		c.addProperty("AccountID", p.getOrDefault("AccountID", ""));
		c.addProperty("AppUserID", p.getOrDefault("AppUserID", ""));
		c.addProperty("CommentText", text);
		c.addProperty("CommentAddTime", System.currentTimeMillis());
		c.addProperty("isCheck", 0);
		comments.add(c);
		if (target.has("NewsCommentNum")) {
			target.addProperty("NewsCommentNum", target.get("NewsCommentNum").getAsInt() + 1);
		}
		return reply(0, "评论成功", null);
	}

	/**
	 * 按商品 id 和数量下单，价格取自商品：每项小计 = 优惠价 × 数量 + 运费 (立即购买 withPostage 为 false，不加运费)。
	 * 一张订单一个数字编号，各项带店铺名 (app 按店分组)。order_status 0 = 已支付，其他 = 等待付款 (NewMyOrderActivity 的读法)。
	 */
	private JsonObject createOrder(String userId, JsonArray details, int status, long date, boolean withPostage) {
		JsonObject user = must(users, "user_id", userId, "用户不存在，请重新登录");
		if (details == null || details.size() == 0) {
			throw new Fail("请选择要购买的商品");
		}
		int id = ++nextId;
		String num = String.valueOf(20160000000L + id);
		JsonArray items = new JsonArray();
		double total = 0;
		for (JsonElement e : details) {
			JsonObject d = e.getAsJsonObject();
			JsonObject g = must(goods, "goods_id", s(d, "goodsID"), "商品不存在");
			JsonObject shop = find(shops, "shop_id", s(g, "shop_id"));
			int n = d.get("goodsNum").getAsInt();
			if (n < 1) {
				throw new Fail("购买数量不正确");
			}
			if (shop.get("shop_paystatus").getAsInt() != 0) {
				throw new Fail("“" + s(g, "goods_name") + "”不支持在线购买");
			}
			double price = Double.parseDouble(s(g, "goods_offerPrice"));
			double postage = withPostage ? Double.parseDouble(s(g, "goods_postage")) : 0;
			JsonObject item = new JsonObject();
			item.addProperty("order_num", num);
			item.addProperty("order_status", status);
			item.add("goods_id", g.get("goods_id"));
			item.add("shop_id", g.get("shop_id"));
			item.add("shop_name", shop.get("shop_name"));
			item.add("goods_name", g.get("goods_name"));
			item.add("goods_picture", g.get("goods_logo"));
			item.addProperty("goods_price", price);
			item.addProperty("goods_postage", postage);
			item.addProperty("goods_num", n);
			item.addProperty("goods_priceSum", cents(price * n + postage));
			item.addProperty("goods_preferential", cents((Double.parseDouble(s(g, "goods_price")) - price) * n));
			items.add(item);
			total += price * n + postage;
		}
		JsonObject o = new JsonObject();
		o.addProperty("order_id", id);
		o.addProperty("order_num", num);
		o.add("user_id", user.get("user_id"));
		o.addProperty("order_status", status);
		o.addProperty("order_createDate", date);
		o.addProperty("order_price", String.format(Locale.ROOT, "%.2f", total));
		o.add("items", items);
		orders.add(o);
		return o;
	}

	/** orderID 是订单 id (PayOrderInterface) 或订单编号 (AppPayOrderAPI)；payType 2 支付宝，其他银联 tn */
	private JsonObject pay(Map<String, String> p) {
		String id = p.getOrDefault("orderID", "");
		JsonObject o = find(orders, "order_num", id);
		if (o == null) {
			o = must(orders, "order_id", id, "订单不存在");
		}
		if (o.get("order_status").getAsInt() == 0) {
			throw new Fail("该订单已支付");
		}
		String num = s(o, "order_num");
		JsonObject d = new JsonObject();
		d.addProperty("callpay_snID", "2".equals(p.get("payType"))
				? "out_trade_no=\"" + num + "\"&subject=\"订单" + num + "\"&total_fee=\"" + s(o, "order_price") + "\""
				: num + String.format("%06d", ++nextId));
		return ok(d);
	}

	// ---- 信封与小工具 ----

	private static JsonObject reply(int status, String message, JsonElement data) {
		JsonObject o = new JsonObject();
		o.addProperty("status", status);
		o.addProperty("message", message);
		if (data != null) {
			o.add("data", data);
		}
		return o;
	}

	private static JsonObject ok(JsonElement data) {
		return reply(0, "操作成功", data);
	}

	/** 第 Page 页 (从 1 起)；超出末页时 data 为 null，app 见到 null 才提示"没有更多" */
	private static JsonElement page(List<JsonObject> l, Map<String, String> p) {
		int page;
		try {
			page = Math.max(1, Integer.parseInt(p.getOrDefault("Page", "1").trim()));
		} catch (NumberFormatException e) {
			page = 1;
		}
		int from = (page - 1) * PAGE_SIZE;
		if (page > 1 && from >= l.size()) {
			return JsonNull.INSTANCE;
		}
		return array(l.subList(Math.min(from, l.size()), Math.min(from + PAGE_SIZE, l.size())));
	}

	private static JsonArray array(List<JsonObject> l) {
		JsonArray a = new JsonArray();
		l.forEach(a::add);
		return a;
	}

	private List<JsonObject> list(String name) {
		List<JsonObject> l = new ArrayList<>();
		data.getAsJsonArray(name).forEach(e -> l.add(e.getAsJsonObject()));
		return l;
	}

	private static String s(JsonObject o, String key) {
		JsonElement e = o.get(key);
		return e == null || e.isJsonNull() ? "" : e.getAsString();
	}

	private static List<JsonObject> where(List<JsonObject> l, String key, String value) {
		List<JsonObject> r = new ArrayList<>();
		for (JsonObject o : l) {
			if (value != null && s(o, key).equals(value.trim())) {
				r.add(o);
			}
		}
		return r;
	}

	private static JsonObject find(List<JsonObject> l, String key, String value) {
		List<JsonObject> r = where(l, key, value);
		return r.isEmpty() ? null : r.get(0);
	}

	private static JsonObject must(List<JsonObject> l, String key, String value, String message) {
		JsonObject o = find(l, key, value);
		if (o == null) {
			throw new Fail(message);
		}
		return o;
	}

	/** 按 key 的数值从大到小 (最新的在前) */
	private static List<JsonObject> newest(List<JsonObject> l, String key) {
		l.sort((a, b) -> Long.compare(b.get(key).getAsLong(), a.get(key).getAsLong()));
		return l;
	}

	private static JsonObject pick(JsonObject o, String... keys) {
		JsonObject r = new JsonObject();
		for (String k : keys) {
			r.add(k, o.get(k));
		}
		return r;
	}

	private static List<JsonObject> shopItems(List<JsonObject> l) {
		List<JsonObject> r = new ArrayList<>();
		l.forEach(o -> r.add(pick(o, "shop_id", "shop_name", "shop_logo", "Introduction")));
		return r;
	}

	private static List<JsonObject> goodsItems(List<JsonObject> l) {
		List<JsonObject> r = new ArrayList<>();
		l.forEach(o -> r.add(pick(o, "goods_id", "goods_name", "goods_logo", "goods_offerPrice", "goods_introduction")));
		return r;
	}

	/** 回给 app 的用户：不带密码 */
	private static JsonObject open(JsonObject user) {
		JsonObject u = user.deepCopy();
		u.remove("user_password");
		return u;
	}

	private static double cents(double v) {
		return Math.round(v * 100) / 100.0;
	}

	/** 查询串或表单：按 & 和 = 切开，各段按 UTF-8 解码；app 的 GET 不编码，解不开时原样保留 */
	private static void parse(String raw, Map<String, String> into) {
		if (raw == null) {
			return;
		}
		for (String pair : raw.split("&")) {
			int eq = pair.indexOf('=');
			if (!pair.isEmpty()) {
				into.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
			}
		}
	}

	private static String decode(String s) {
		try {
			return URLDecoder.decode(s, UTF_8);
		} catch (IllegalArgumentException e) {
			return s;
		}
	}

	private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(code, body.length);
		ex.getResponseBody().write(body);
	}
}
