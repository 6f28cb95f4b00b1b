/*
 * Gson-parsed item list of one news channel. It reuses NewsFgtBean's item type, so both screens
 * share the same fields.
 */
package com.tellenix.bean;

import com.google.gson.Gson;

import java.util.List;

/**
 * 某一频道的资讯列表
 */
public class NewsListFgtBean extends God {

    private List<NewsFgtBean.NewsItemBean> list;

    public static NewsListFgtBean objectFromData(String str) {

        return new Gson().fromJson(str, NewsListFgtBean.class);
    }

    public List<NewsFgtBean.NewsItemBean> getList() {
        return list;
    }
}
