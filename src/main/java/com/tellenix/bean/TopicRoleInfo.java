/*
 * Gson-parsed reply with a result code and a list pairing each chapter id with the user's share
 * count for it.
 */
package com.tellenix.bean;

import com.google.gson.Gson;

import java.util.List;

/**
 * The user's share counts per chapter, as the server keeps them.
 */
public class TopicRoleInfo extends God {

    private int code;
    private List<ListBean> list;

    public static TopicRoleInfo objectFromData(String str) {
        return new Gson().fromJson(str, TopicRoleInfo.class);
    }

    public int getCode() {
        return code;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean extends God {

        private String chapterId;
        /**
         * scount is a plain int per chapter. A chapter absent from the list has no entry at all
         * rather than a zero.
         */
        private int scount;

        public String getChapterId() {
            return chapterId;
        }

        public int getScount() {
            return scount;
        }
    }
}
