/*
 * Reads the integer code field of a server JSON reply, where 1 means success. The static helpers
 * parse a raw string with org.json and fall back to false or an empty result on empty or
 * unparsable input. jsonToObject maps the reply onto an instance through Gson, so the instance
 * isSuccess can test the stored field.
 */
package com.tellenix.bean;

import android.text.TextUtils;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class Code extends God {
    private int code;

    // code为1表示成功
    public static boolean isSuccess(String jsonString) {
        // Null or empty input counts as failure without any parsing.
        if (TextUtils.isEmpty(jsonString)) {
            return false;
        }
        try {
            JSONObject json = new JSONObject(jsonString);
            // getInt throws JSONException when the key is missing or not numeric, which ends in
            // the catch and yields false; for example code 1 gives true and code 0 gives false.
            return json.getInt("code") == 1;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    public static Code jsonToObject(String str) {

        // When the reply has no code key, Gson leaves the int field at 0, so the instance
        // isSuccess then returns false.
        return new Gson().fromJson(str, Code.class);
    }


    /**
     * 根据code值获取不同的描述信息
     */
    public static String obtainCodeDesc(String jsonString) {

        if (TextUtils.isEmpty(jsonString)) {
            return "";
        }
        try {
            JSONObject json = new JSONObject(jsonString);
            switch (json.getInt("code")) {
                case 1:
                    return "";
                case 0:

                    return "";
                case 10:
                    return "";
                case 11:
                    return "";
                default:
                    break;
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }


    public int getCode() {
        return code;
    }

    public boolean isSuccess() {
        return code == 1;
    }

    public void setCode(int code) {
        this.code = code;
    }

}
