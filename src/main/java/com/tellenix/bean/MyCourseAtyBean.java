/*
 * Gson-parsed list of the user's purchased courses, with basepath kept beside it. Each CourseBean
 * holds its price entry and its catalog list.
 */
package com.tellenix.bean;

import com.google.gson.Gson;
import com.tellenix.video.model.VideoPlayInfoBean;

import java.util.List;

/**
 * 我的课程：已购课程及其目录
 */
public class MyCourseAtyBean extends God {

    private String basepath;
    private List<CourseBean> list;

    public static MyCourseAtyBean objectFromData(String str) {

        return new Gson().fromJson(str, MyCourseAtyBean.class);
    }

    public String getBasepath() {
        return basepath;
    }

    public List<CourseBean> getList() {
        return list;
    }

    public static class CourseBean extends God {

        /**
         * Shares the price type of VideoHomePageBean, so a purchased course carries the same price
         * fields as the home page's price list.
         */
        private VideoHomePageBean.PricesBean price;
        private List<CatalogsBean> catalogs;
        // 本地最近的播放记录，不来自服务器
        private transient VideoPlayInfoBean videoPlayInfo;

        public List<CatalogsBean> getCatalogs() {
            return catalogs;
        }

        public VideoHomePageBean.PricesBean getPrice() {
            return price;
        }

        public VideoPlayInfoBean getVideoPlayInfo() {
            return videoPlayInfo;
        }

        /**
         * The field is transient, so Gson neither reads nor writes it. It stays null after parsing
         * until this setter is called.
         */
        public void setVideoPlayInfo(VideoPlayInfoBean videoPlayInfo) {
            this.videoPlayInfo = videoPlayInfo;
        }

        /**
         * 课程目录（视频分类）
         */
        public static class CatalogsBean extends God {

            private int parentId;
            private String parentName;

            public int getParentId() {
                return parentId;
            }

            public String getParentName() {
                return parentName;
            }
        }
    }
}
