/*
 * Gson-parsed video home page: banner ads and course price entries, with basepath kept beside
 * them. Both nested types can also be parsed on their own through their objectFromData methods.
 */
package com.tellenix.bean;

import com.google.gson.Gson;

import java.util.List;

/**
 * 视频首页数据：轮播广告与课程价格列表
 */
public class VideoHomePageBean extends God {

    private String basepath;
    /**
     * ads hold BannerItemBean entries and prices hold PricesBean entries. VideoDetail and
     * MyCourseAtyBean reuse PricesBean, so a change to it affects all three.
     */
    private List<BannerItemBean> ads;
    private List<PricesBean> prices;

    public static VideoHomePageBean objectFromData(String str) {

        return new Gson().fromJson(str, VideoHomePageBean.class);
    }

    public List<BannerItemBean> getAds() {
        return ads;
    }

    public String getBasepath() {
        return basepath;
    }

    public List<PricesBean> getPrices() {
        return prices;
    }

    /**
     * 轮播广告：link 为网址，或 "类型:数据"（INFO、COURSE、PAYMENT）
     */
    public static class BannerItemBean extends BaseAdInfo {

        private String adpic;
        private String link;
        private String zhuanye;
        private String title;

        /**
         * Parses a single banner from its own JSON object, separate from the page reply.
         */
        public static BannerItemBean objectFromData(String str) {

            return new Gson().fromJson(str, BannerItemBean.class);
        }

        public String getAdpic() {
            return adpic;
        }

        public String getLink() {
            return link;
        }

        public String getTitle() {
            return title;
        }

        public String getZhuanye() {
            return zhuanye;
        }
    }

    /**
     * 课程价格
     */
    public static class PricesBean extends BaseAdInfo {

        private int id;
        private String name;
        /**
         * Course price is a double, unlike TopicPriceBean's float price.
         */
        private double price;
        // 折扣，百分数
        private int discount;
        private String adpic;
        private String memo;
        private int clickNum;
        /**
         * Flags such as ishot, goumai, shu and xiti default to false when the JSON leaves them
         * out.
         */
        private boolean ishot;
        // 是否可在手机上购买
        private boolean goumai;
        // 是否含书
        private boolean shu;
        // 是否含习题
        private boolean xiti;

        public static PricesBean objectFromData(String str) {

            // Parses one price entry on its own, outside the home page reply.
            return new Gson().fromJson(str, PricesBean.class);
        }

        public String getAdpic() {
            return adpic;
        }

        public int getClickNum() {
            return clickNum;
        }

        public int getDiscount() {
            return discount;
        }

        public int getId() {
            return id;
        }

        public String getMemo() {
            return memo;
        }

        public String getName() {
            return name;
        }

        public double getPrice() {
            return price;
        }

        public boolean isGoumai() {
            return goumai;
        }

        public boolean ishot() {
            return ishot;
        }

        public boolean isshu() {
            return shu;
        }

        public boolean isxiti() {
            return xiti;
        }

        /**
         * This is the only setter, so discount is the one field code may change after parsing;
         * every other field keeps its parsed value.
         */
        public void setDiscount(int discount) {
            this.discount = discount;
        }
    }
}
