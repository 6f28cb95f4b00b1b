/*
 * Builds the info address by appending the URL-encoded id to a fixed prefix.
 */
package com.tellenix.video.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Turns a video id into the address of that video's information (JSON, read as
 * com.tellenix.video.model.Video: largeImage is the cover picture). The address is on the course
 * host the other course interfaces use.
 */
public class VideoUrlDecoder {

    private static final String VIDEO_INFO_URL = "http://www.courses.example/video/info.jspx?videoId=";

    public static String decode(String videoId) {
        // A null id is treated as empty, so the address ends right after "videoId=".
        String id = videoId == null ? "" : videoId;
        try {
            // Encoding keeps the id from breaking the query: "a b&c" becomes "a+b%26c".
            id = URLEncoder.encode(id, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always there; the id is used as it is.
        }
        return VIDEO_INFO_URL + id;
    }
}
