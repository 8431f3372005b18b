/*
 * Fills models from org.json data by reflection. The object form creates the model, then calls
 * readValue for each eligible field to convert the value to that field's type. The array form
 * calls the object form for each element, and toModel2 collects plain strings. No method here
 * throws: a model that can't be created is logged and gives null, and a field that fails is
 * skipped.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.utils;

import android.util.Log;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 反射工具类
 */
public class ReflecterUtils {

	private static final String TAG = "ReflecterUtils";

	/**
	 * JSON 转实体类：实体的 public 字段（含父类的，不含 static/final）按同名键（区分大小写）赋值。
	 * JSONObject/JSONArray 类型的字段取原始 JSON；数字与字符串按字段类型转换；
	 * 键不存在、值为 null 或类型不符时字段保持原值。
	 */
	public static class JSONReflecter {

		/**
		 * JSON 对象转实体，传入 null 返回 null
		 */
		public static <T> T toModel(JSONObject json, Class<T> clazz) {
			if (json == null) {
				return null;
			}
			T model;
			try {
				// Needs an accessible no-argument constructor. A class without one, an abstract
				// class or a constructor that throws makes the whole call log and return null.
				model = clazz.getDeclaredConstructor().newInstance();
			} catch (Exception e) {
				Log.e(TAG, "无法创建 " + clazz.getName(), e);
				return null;
			}
			// getFields lists only public fields, superclass ones included, so private and
			// protected fields are never set.
			for (Field field : clazz.getFields()) {
				int modifiers = field.getModifiers();
				String name = field.getName();
				// isNull is true both for a missing key and for JSON null, so either leaves the
				// field as it was.
				if (Modifier.isStatic(modifiers) || Modifier.isFinal(modifiers) || json.isNull(name)) {
					continue;
				}
				try {
					Object value = readValue(json, name, field.getType());
					// readValue gives null for types it can't map, such as a List field or a
					// String field holding a JSON object, and those fields are left alone.
					if (value != null) {
						field.set(model, value);
					}
				} catch (JSONException e) {
					// 类型不符，保持原值
				} catch (IllegalAccessException e) {
					Log.e(TAG, "无法赋值 " + name, e);
				}
			}
			return model;
		}

		/**
		 * JSON 数组转实体列表（只取其中的对象），传入 null 返回空列表
		 */
		public static <T> List<T> toModel(JSONArray array, Class<T> clazz) {
			List<T> list = new ArrayList<T>();
			if (array != null) {
				for (int i = 0; i < array.length(); i++) {
					// optJSONObject gives null for entries that are not objects, so numbers or
					// strings in the array are dropped.
					JSONObject json = array.optJSONObject(i);
					if (json != null) {
						list.add(toModel(json, clazz));
					}
				}
			}
			return list;
		}

		/**
		 * JSON 数组转字符串列表，传入 null 返回空列表
		 */
		public static List<String> toModel2(JSONArray array) {
			List<String> list = new ArrayList<String>();
			if (array != null) {
				for (int i = 0; i < array.length(); i++) {
					// JSON null entries are skipped; other entries go through optString, so 5
					// becomes "5" and a nested object becomes its JSON text.
					if (!array.isNull(i)) {
						list.add(array.optString(i));
					}
				}
			}
			return list;
		}

		/**
		 * 按字段类型读取键值，无法对应的类型返回 null
		 */
		private static Object readValue(JSONObject json, String name, Class<?> type) throws JSONException {
			// org.json coerces numeric strings, so {"id":"12"} fills an int field with 12 and 3.7
			// becomes 3, while "abc" throws JSONException and the field stays unchanged.
			Object raw = json.get(name);
			if (type == int.class || type == Integer.class) {
				return json.getInt(name);
			} else if (type == long.class || type == Long.class) {
				return json.getLong(name);
			} else if (type == double.class || type == Double.class) {
				return json.getDouble(name);
			} else if (type == float.class || type == Float.class) {
				// Read as a double and then narrowed, so digits beyond float precision are lost.
				return (float) json.getDouble(name);
			} else if (type == boolean.class || type == Boolean.class) {
				return json.getBoolean(name);
			} else if (type == String.class) {
				// Numbers become their text, for example 12 gives "12"; booleans, objects and
				// arrays give null.
				return raw instanceof String || raw instanceof Number ? raw.toString() : null;
			} else if (type.isInstance(raw)) {
				return raw;
			}
			return null;
		}
	}
}
