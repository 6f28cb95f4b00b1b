/*
 * Holds the download folder in a static field shared by all callers.
 */
package com.tellenix.video.util;

import com.tellenix.util.LogUtils;

import java.io.File;

/**
 * Keeps the folder the videos are downloaded to. init sets it up when the app (or the video
 * screen) starts; reportDelete is told when the user deletes a download and removes what is left
 * of that video in the folder.
 */
public class DownloadReporter {

    /**
     * Stays null until init runs; getVideoFile then falls back to the path from VideoFileUtil.
     */
    private static String downloadDir;

    /**
     * 初始化下载目录：记下目录并在不存在时创建
     */
    public static synchronized void init(String dirPath) {
        downloadDir = dirPath;
        File dir = new File(dirPath);
        // A folder that cannot be created is only logged; the path is kept anyway.
        if (!dir.exists() && !dir.mkdirs()) {
            LogUtils.warn(DownloadReporter.class, "cannot create the download folder " + dirPath);
        }
    }

    /**
     * A download was deleted: its video file and the file's saved head go as well.
     */
    public static void reportDelete(String title) {
        // A null title is ignored, and nothing is deleted.
        if (title == null) {
            return;
        }
        File video = getVideoFile(title);
        // The copy goes before the video. forget always uses the VideoFileUtil path, while the
        // video file comes from getVideoFile.
        DownloadNotifier.forget(title);
        if (video.exists() && !video.delete()) {
            LogUtils.warn(DownloadReporter.class, "cannot delete " + video.getPath());
        }
        // Logged even when the file was missing or could not be deleted.
        LogUtils.info(DownloadReporter.class, "deleted download: " + title);
    }

    private static synchronized File getVideoFile(String title) {
        if (downloadDir == null) {
            return new File(VideoFileUtil.getFilePath(title));
        }
        // With a folder set, the name is title + ".mp4": title "abc" gives <folder>/abc.mp4.
        return new File(downloadDir, title + ".mp4");
    }
}
