/*
 * Holds the title and address a web page screen is opened with; both are set once by the
 * constructor and only read afterwards.
 */
package com.tellenix.bean.doorbell;

import com.tellenix.bean.God;

/**
 * 网页页面（Browser2Activity）的入口信息：标题与网址
 */
@SuppressWarnings("unused")
public class Broswer2DoorBell extends God
{
    private String title;

    private String url;

    public Broswer2DoorBell(String title, String url)
    {
        this.title = title;
        this.url = url;
    }

    public String getTitle()
    {
        return title;
    }

    public String getUrl()
    {
        return url;
    }
}
