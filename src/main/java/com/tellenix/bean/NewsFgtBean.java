/*
 * Gson-parsed news home page: a channel list, a headline list and an item list, with basepath kept
 * beside them. NewsItemBean also decides whether its label icon is shown.
 */
package com.tellenix.bean;

import android.view.View;
import android.widget.ImageView;

import com.google.gson.Gson;

import java.util.List;

/**
 * 资讯首页：频道、头条与资讯列表
 */
public class NewsFgtBean extends God {

    private String basepath;
    private List<NewsFgtBean$ChannelsBean> channels;
    /**
     * Headlines parse into HeadlineBean, which inherits every field from NewsItemBean, so both
     * lists are read the same way.
     */
    private List<HeadlineBean> headline;
    private List<NewsItemBean> list;

    public static NewsFgtBean objectFromData(String str) {

        return new Gson().fromJson(str, NewsFgtBean.class);
    }

    public String getBasepath() {
        return basepath;
    }

    public List<NewsFgtBean$ChannelsBean> getChannels() {
        return channels;
    }

    public List<HeadlineBean> getHeadline() {
        return headline;
    }

    public List<NewsItemBean> getList() {
        return list;
    }

    /**
     * 一条资讯
     */
    public static class NewsItemBean extends God {

        private int id;
        private String img;
        private String title;
        /**
         * The publish date is kept as the text the server sent.
         */
        private String pdate;
        private String description;
        private int views;
        private String url;
        private int comments;
        private String feedId;
        // 标签类型，0 为无标签
        private int type;

        public int getComments() {
            return comments;
        }

        public String getDescription() {
            return description;
        }

        public String getFeedId() {
            return feedId;
        }

        public int getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getPdate() {
            return pdate;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public int getViews() {
            return views;
        }

        /**
         * 有标签时显示标签图标，否则隐藏
         */
        public void setLabenType(ImageView imageView) {
            // A null view is ignored without error.
            if (imageView == null) {
                return;
            }
            // Type 0 hides the icon with GONE, which also frees its space. Any other value, say 2,
            // shows it.
            imageView.setVisibility(type == 0 ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * 头条，与资讯条目同样的字段
     */
    public static class HeadlineBean extends NewsItemBean {
    }
}
