/*
 * Holds the single address a browser fragment loads, set once at construction and read through
 * getUrl.
 */
package com.tellenix.bean.doorbell;

import com.tellenix.bean.God;

/**
 * BrowserSimpleFragment 要打开的网址
 */
@SuppressWarnings("unused")
public class BrowserSimpleFgtDoorBell extends God
{
    private String url;

    public BrowserSimpleFgtDoorBell(String url)
    {
        this.url = url;
    }

    public String getUrl()
    {
        return url;
    }
}
