/*
 * Two promotion kinds for a news detail page, each with a short label returned by getDesc.
 */
package com.tellenix.enumerate;

/**
 * 资讯详情页的推广类型（adtype）
 */
public enum AdType {
    /**
     * 广告，adinfo 为轮播广告项
     */
    AD("推广"),
    /**
     * 课程，adinfo 为课程价格
     */
    COURSE("推荐课程");

    private String desc;

    AdType(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }
}
