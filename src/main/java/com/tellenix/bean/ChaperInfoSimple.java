/*
 * Gson-parsed reply holding a result code and two chapter totals. The totals are kept as long so
 * large counts do not overflow an int.
 */
package com.tellenix.bean;

import com.google.gson.Gson;

/**
 * A chapter's totals from the server: how many users collected its questions and how many
 * answered them.
 */
public class ChaperInfoSimple extends God {

    private int code;
    private long favorites;
    private long dos;

    public static ChaperInfoSimple objectFromData(String str) {
        return new Gson().fromJson(str, ChaperInfoSimple.class);
    }

    public int getCode() {
        return code;
    }

    public long getFavorites() {
        return favorites;
    }

    public long getDos() {
        return dos;
    }
}
