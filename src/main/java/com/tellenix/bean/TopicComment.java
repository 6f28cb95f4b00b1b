/*
 * Gson-parsed comment list of a question, where each entry exposes only the username.
 */
package com.tellenix.bean;

import com.google.gson.Gson;

import java.util.List;

/**
 * 题目评论列表
 */
public class TopicComment extends God {

    private List<ListBean> list;

    public static TopicComment objectFromData(String str) {

        // Malformed JSON makes Gson throw; the exception is not caught here.
        return new Gson().fromJson(str, TopicComment.class);
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean extends God {

        private String username;

        public String getUsername() {
            return username;
        }
    }
}
