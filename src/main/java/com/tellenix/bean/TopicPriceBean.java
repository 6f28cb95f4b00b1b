/*
 * Gson-parsed reply with a result code and one price entry: id, price, percentage discount and a
 * list of named descriptions.
 */
package com.tellenix.bean;

import com.google.gson.Gson;

import java.util.List;

/**
 * 题库VIP价格及其介绍
 */
public class TopicPriceBean extends God {

    private int code;
    private PriceBean price;

    public static TopicPriceBean objectFromData(String str) {

        return new Gson().fromJson(str, TopicPriceBean.class);
    }

    public int getCode() {
        return code;
    }

    /**
     * Null when the reply has no price object, so check it before reading its fields.
     */
    public PriceBean getPrice() {
        return price;
    }

    public static class PriceBean extends God {

        private int id;
        /**
         * Price is a float here, while course prices in VideoHomePageBean are double.
         */
        private float price;
        // 折扣，百分数；0 表示不打折
        private int discount;
        private List<Describe> describes;

        public List<Describe> getDescribes() {
            return describes;
        }

        public int getDiscount() {
            return discount;
        }

        public int getId() {
            return id;
        }

        public float getPrice() {
            return price;
        }
    }

    /**
     * 一项介绍：标题与内容
     */
    public static class Describe extends God {

        private String name;
        private String desc;

        public String getDesc() {
            return desc;
        }

        public String getName() {
            return name;
        }
    }
}
