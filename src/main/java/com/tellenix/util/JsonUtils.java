/*
 * Wraps Gson and org.json and turns parse failures into null results; jsonToList is the exception
 * and lets Gson's exceptions reach the caller.
 */
package com.tellenix.util;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {
	public static <T> T fromJson2(String json, Class<T> classOfT) {
		Gson gson = new Gson();
		T result = null;
		try {
			result = gson.fromJson(json, classOfT);
		} catch (Exception e) {
		}
		return result;
	}

	public static String getJsonString(String jsonStr, String key) {
		String json = null;
		if (!TextUtils.isEmpty(jsonStr))
			if (!jsonStr.contains(key)) {
				json = "";
			} else {
				try {
					JSONObject jsonObject = new JSONObject(jsonStr);
					json = jsonObject.getString(key);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		return json;
	}

	public static String toJson2(Map<?, ?> object) {
		String result = null;
		try {
			Gson gson = new Gson();
			result = gson.toJson(object);
		} catch (Exception e) {

		}
		return result;
	}

	/**
	 * json转换成map
	 */
	public static HashMap<String, Object> jsonToMap(String json) {
		HashMap<String, Object> jsonData = null;
		Gson gson = new Gson();
		Type type = new MapTypeToken().getType();
		try {
			// Gson reads JSON numbers into Object slots as Double, so {"n":5} gives 5.0.
			jsonData = gson.fromJson(json, type);
		} catch (Exception e) {

		}
		return jsonData;
	}

	/**
	 * json转换成列表
	 * 
	 * @param type
	 *            ，new TypeToken<List<?>>(){}.getType()
	 */
	public static List<?> jsonToList(String json, Type type) {
		Gson gson = new Gson();
		return gson.fromJson(json, type);
	}

}
