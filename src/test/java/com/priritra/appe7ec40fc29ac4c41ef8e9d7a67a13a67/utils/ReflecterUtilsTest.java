/*
 * Drives ReflecterUtils.JSONReflecter.toModel and pins how a reply's JSON lands in model fields.
 * Values are converted to each field's type, and fields of JSON type receive the nested object or
 * array itself. A null object gives null, while a null array gives an empty list.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.model.AppIndexModel;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.model.BasicsModel;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.model.News;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.utils.ReflecterUtils.JSONReflecter;

/** 每个界面的回复都经过的映射规则 */
@RunWith(RobolectricTestRunner.class)
public class ReflecterUtilsTest {

	@Test
	public void fillsOwnAndInheritedFieldsConvertingTypes() throws Exception {
		// Both NewsId and newsid are present, so expecting 7 rather than 9 shows that keys match
		// by exact case; the string "7" is also parsed into the int field.
		News news = JSONReflecter.toModel(new JSONObject("{\"NewsId\":\"7\",\"NewsAddTime\":1400000000000,"
				+ "\"NewsTitle\":12,\"NewsTypeId\":\"x\",\"NewsImage\":null,\"newsid\":9,"
				+ "\"basicsModel\":{\"status\":1}}"), News.class);
		assertEquals(7, news.NewsId);
		assertEquals(1400000000000L, news.NewsAddTime);
		assertEquals("12", news.NewsTitle);
		assertEquals("a mismatch leaves the field", 0, news.NewsTypeId);
		assertNull("JSON null leaves the field", news.NewsImage);
		assertNull("a missing key leaves the field", news.NewsContent);
	}

	@Test
	public void rawJsonFieldsTakeTheSubJson() throws Exception {
		AppIndexModel index = JSONReflecter.toModel(new JSONObject(
				"{\"appName\":\"店\",\"menu\":[{\"menuName\":\"首页\"}],\"appUpdateInfo\":{\"andUpVer\":\"2.0\"}}"),
				AppIndexModel.class);
		// menu and appUpdateInfo are read back through JSONArray and JSONObject calls, so these
		// fields must hold the nested JSON as sent, not a mapped model.
		assertEquals("首页", index.menu.getJSONObject(0).getString("menuName"));
		assertEquals("2.0", index.appUpdateInfo.getString("andUpVer"));
		BasicsModel reply = JSONReflecter.toModel(new JSONObject("{\"status\":0,\"message\":\"OK\",\"data\":{\"a\":1}}"),
				BasicsModel.class);
		assertEquals(1, reply.getData().getInt("a"));
	}

	@Test
	public void nullInGivesNullOrAnEmptyList() {
		assertNull(JSONReflecter.toModel((JSONObject) null, News.class));
		assertTrue(JSONReflecter.toModel((JSONArray) null, News.class).isEmpty());
		// Each array element becomes one model, even an empty object, so two empty objects give a
		// list of two.
		assertEquals(2, JSONReflecter.toModel(new JSONArray().put(new JSONObject()).put(new JSONObject()), News.class).size());
	}
}
