package com.tellenix.enumerate;

/**
 * 轮播链接的类型：网址，或 "类型:数据" 中的类型
 */
public enum BannerType {
    /**
     * 网址，在内置浏览器中打开
     */
    Web,
    /**
     * 资讯，数据为资讯id
     */
    INFO,
    /**
     * 课程，数据为价格id
     */
    COURSE,
    /**
     * 题库VIP购买页面
     */
    PAYMENT
}
