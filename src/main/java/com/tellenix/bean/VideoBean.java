/*
 * Gson-parsed video menu: a success flag, an error code when it fails, and parent categories that
 * each hold sub-categories by id and title.
 */
package com.tellenix.bean;

import com.google.gson.Gson;

import java.util.List;

/**
 * 旧版视频菜单：分类及其子分类
 */
public class VideoBean extends God {

    private boolean success;
    // noCourse、noUser、noRole
    private String error;
    /**
     * Each entry groups sub-categories under a parent title and carries no parent id.
     */
    private List<ListBean> list;

    public static VideoBean objectFromData(String str) {

        return new Gson().fromJson(str, VideoBean.class);
    }

    public String getError() {
        return error;
    }

    public List<ListBean> getList() {
        return list;
    }

    public boolean isSuccess() {
        return success;
    }

    public static class ListBean extends God {

        private String parentTitle;
        private List<SubsBean> subs;

        public String getParentTitle() {
            return parentTitle;
        }

        public List<SubsBean> getSubs() {
            return subs;
        }

        public static class SubsBean extends God {

            /**
             * Sub-category ids are text rather than numbers.
             */
            private String subId;
            private String subTitle;

            public String getSubId() {
                return subId;
            }

            public String getSubTitle() {
                return subTitle;
            }
        }
    }
}
