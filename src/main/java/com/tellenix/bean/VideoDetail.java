/*
 * Gson-parsed course detail page. It holds the vip flag, basepath, the course's price entry, its
 * intro page and share data, its teachers, and a video tree of categories, chapters and videos.
 */
package com.tellenix.bean;

import com.google.gson.Gson;

import java.util.List;

/**
 * 课程详情：价格、课程介绍、名师与视频目录
 */
public class VideoDetail extends God {

    private boolean vip;
    private String basepath;
    /**
     * Reuses VideoHomePageBean.PricesBean, so the detail page reads the same price, discount and
     * purchase flags as the home page.
     */
    private VideoHomePageBean.PricesBean detail;
    private CourseBean course;
    private List<Teacher> teaches;
    /**
     * This is the top of the video tree: categories, then chapters, then videos. Any level is null
     * when the reply omits it.
     */
    private List<VideoCategory> videos;

    public static VideoDetail objectFromData(String str) {

        return new Gson().fromJson(str, VideoDetail.class);
    }

    public String getBasepath() {
        return basepath;
    }

    public CourseBean getCourse() {
        return course;
    }

    public VideoHomePageBean.PricesBean getDetail() {
        return detail;
    }

    public List<Teacher> getTeaches() {
        return teaches;
    }

    public List<VideoCategory> getVideos() {
        return videos;
    }

    /**
     * 是否已购买该课程
     */
    public boolean isVip() {
        return vip;
    }

    /**
     * 课程介绍页地址与评论（feedId）
     */
    public static class CourseBean extends God {

        private String url;
        // 分享链接和分享标题
        private String surl;
        private String stitle;
        private String feedId;
        // 评论标签，以逗号分隔
        private String tags;

        public String getSurl() {
            return surl;
        }

        public String getStitle() {
            return stitle;
        }

        public String getFeedId() {
            return feedId;
        }

        /**
         * Tags come as one comma-separated string that callers split themselves. It is null when
         * the reply has no tags field.
         */
        public String getTags() {
            return tags;
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * 名师
     */
    public static class Teacher extends God {

        private String name;
        private String img;
        private String info;

        public String getImg() {
            return img;
        }

        public String getInfo() {
            return info;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * 视频目录
     */
    public static class VideoCategory extends God {

        /**
         * Categories carry the same parentId and parentName fields as MyCourseAtyBean's
         * CatalogsBean.
         */
        private int parentId;
        private String parentName;
        private List<ChaptersBean> chapters;

        public List<ChaptersBean> getChapters() {
            return chapters;
        }

        public int getParentId() {
            return parentId;
        }

        public String getParentName() {
            return parentName;
        }

        /**
         * 章节
         */
        public static class ChaptersBean extends God {

            /**
             * Gson fills fields by their exact names, so renaming charpterId or charpterName would
             * stop them being read.
             */
            private int charpterId;
            private String charpterName;
            private List<VideoItemBean> videos;

            public int getCharpterId() {
                return charpterId;
            }

            public String getCharpterName() {
                return charpterName;
            }

            public List<VideoItemBean> getVideos() {
                return videos;
            }

            /**
             * 视频：role 0 锁定，1 可下载，其它为试听；audition 为试听秒数
             */
            public static class VideoItemBean extends God {

                /**
                 * polyvId is the video's id as text. VideoDetailBean.ListBean.create copies it,
                 * the title and the role into a download item.
                 */
                private String polyvId;
                private String title;
                /**
                 * The trial length in seconds applies only when role is neither 0 nor 1. For
                 * example, role 2 with audition 60 allows a sixty-second trial.
                 */
                private int audition;
                private int role;

                public int getAudition() {
                    return audition;
                }

                public String getPolyvId() {
                    return polyvId;
                }

                public int getRole() {
                    return role;
                }

                public String getTitle() {
                    return title;
                }
            }
        }
    }
}
