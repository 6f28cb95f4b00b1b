/*
 * Parses a JSON string with Gson into a Video, whose only field, largeImage, is read back through
 * its getter.
 */
package com.tellenix.video.model;

import com.google.gson.Gson;

/**
 * 视频信息（封面大图）
 */
public class Video {

    private String largeImage;

    public static Video objectFromData(String str) {

        return new Gson().fromJson(str, Video.class);
    }

    public String getLargeImage() {
        return largeImage;
    }
}
