/*
 * Pairs a news entry with the prefix its relative addresses are resolved against, so the detail
 * screen gets both from one object; neither can be replaced after construction.
 */
package com.tellenix.bean.doorbell;

import com.tellenix.bean.God;
import com.tellenix.bean.NewsFgtBean;

/**
 * 资讯详情页面（NewsDetailActivity）的入口信息：相对地址的前缀与资讯条目（也可以是头条）
 */
@SuppressWarnings("unused")
public class NewsDetailDoorBell extends God
{
    private String baseUrl;

    private NewsFgtBean.NewsItemBean newsItem;

    public NewsDetailDoorBell(String baseUrl, NewsFgtBean.NewsItemBean newsItem)
    {
        this.baseUrl = baseUrl;
        this.newsItem = newsItem;
    }

    public String getBaseUrl()
    {
        return baseUrl;
    }

    public NewsFgtBean.NewsItemBean getNewsItem()
    {
        return newsItem;
    }
}
