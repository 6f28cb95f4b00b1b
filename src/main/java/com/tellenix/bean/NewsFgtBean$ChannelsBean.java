/*
 * One news channel from the server: its numeric id, title and image path, read through getters
 * only.
 */
package com.tellenix.bean;

/**
 * 资讯频道
 */
public class NewsFgtBean$ChannelsBean extends God {

    private int id;
    private String title;
    private String img;

    public int getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getTitle() {
        return title;
    }
}
