/*
 * Carries a product into the order screen: id, name, price and two flags that decide whether
 * buying grants question-bank VIP and whether a mailing address must be collected. These come from
 * the constructor, but price can still be overwritten with setPrice, and fromVideo is set
 * separately, so code that opens an order from a video must call setFromVideo(true) before handing
 * the object on.
 */
package com.tellenix.bean.doorbell;

import com.tellenix.bean.God;

/**
 * 订单页面（OrderActivity）的入口信息：商品、价格，购买后是否成为题库VIP，是否需要寄送
 */
@SuppressWarnings("unused")
public class OrderDoorBell extends God
{
    private String id;

    private String name;

    private double price;

    private boolean afterBuyBecomeTopicVIP;

    private boolean needUserMailAddress;

    /**
     * false until setFromVideo is called.
     */
    private boolean fromVideo;

    public OrderDoorBell(String id, String name, double price, boolean afterBuyBecomeTopicVIP, boolean needUserMailAddress)
    {
        this.id = id;
        this.name = name;
        this.price = price;
        this.afterBuyBecomeTopicVIP = afterBuyBecomeTopicVIP;
        this.needUserMailAddress = needUserMailAddress;
    }

    public String getId()
    {
        return id;
    }

    public String getName()
    {
        return name;
    }

    public double getPrice()
    {
        return price;
    }

    public boolean isAfterBuyBecomeTopicVIP()
    {
        return afterBuyBecomeTopicVIP;
    }

    public boolean isFromVideo()
    {
        return fromVideo;
    }

    public boolean isNeedUserMailAddress()
    {
        return needUserMailAddress;
    }

    public void setFromVideo(boolean fromVideo)
    {
        this.fromVideo = fromVideo;
    }

    public void setPrice(double price)
    {
        this.price = price;
    }
}
