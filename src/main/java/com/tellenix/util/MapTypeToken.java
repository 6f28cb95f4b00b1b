/*
 * Subclassing TypeToken keeps HashMap<String, Object> at runtime, so JsonUtils.jsonToMap can give
 * Gson the full generic type.
 */
package com.tellenix.util;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

final class MapTypeToken extends TypeToken<HashMap<String, Object>> {
}
