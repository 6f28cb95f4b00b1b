/*
 * Maps a video title to the path of its file in the video folder.
 */
package com.tellenix.video.util;

import com.tellenix.util.FileUtils;

import java.io.File;

/**
 * Where a downloaded video lives: the video folder (FileUtils.getVideoPath()), one file per video,
 * named after its title with the .mp4 suffix. DownloadCache saves its downloads there.
 */
public class VideoFileUtil {

    /**
     * @return the path of the downloaded file of the video with this title
     */
    public static String getFilePath(String title) {
        // The title is used as given, without escaping: "Lesson 1" gives <video folder>/Lesson
        // 1.mp4.
        return new File(FileUtils.getVideoPath(), title + ".mp4").getPath();
    }

    /**
     * The local file to play for a video title; the same file as {@link #getFilePath(String)}.
     */
    public static String getLocalPath(String title) {
        return getFilePath(title);
    }
}
