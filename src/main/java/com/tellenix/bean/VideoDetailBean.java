/*
 * Gson-parsed page of videos for one category. ListBean doubles as the download service's item and
 * can be built from a download record or from a video in the course tree.
 */
package com.tellenix.bean;

import com.google.gson.Gson;
import com.tellenix.video.model.DownloadInfo;

import java.util.List;

/**
 * 某一视频分类下一页的视频列表
 */
public class VideoDetailBean extends God {

    private List<ListBean> list;

    public static VideoDetailBean objectFromData(String str) {

        return new Gson().fromJson(str, VideoDetailBean.class);
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * 一个视频；也是下载服务的下载项
     */
    public static class ListBean extends God {

        private String polyvId;
        private String title;
        private String teacher;
        /**
         * Duration is kept as the text the server sent, not as a number.
         */
        private String duration;
        private int role;

        /**
         * 由下载记录生成下载项（视频id与标题）
         */
        public static ListBean create(DownloadInfo info) {
            ListBean bean = new ListBean();
            // Only the id and title are copied from a download record. Role stays 0, and teacher
            // and duration stay null.
            bean.polyvId = info.getVideoId();
            bean.title = info.getTitle();
            return bean;
        }

        /**
         * 由课程目录中的视频生成下载项
         */
        public static ListBean create(VideoDetail.VideoCategory.ChaptersBean.VideoItemBean item) {
            ListBean bean = new ListBean();
            bean.polyvId = item.getPolyvId();
            bean.title = item.getTitle();
            // This factory also copies role, so an item built from the course tree keeps its lock
            // or download state.
            bean.role = item.getRole();
            return bean;
        }

        public String getDuration() {
            return duration;
        }

        public String getPolyvId() {
            return polyvId;
        }

        public int getRole() {
            return role;
        }

        public String getTeacher() {
            return teacher;
        }

        public String getTitle() {
            return title;
        }
    }
}
