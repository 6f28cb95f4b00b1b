/*
 * Outcome of queuing a video download, each paired with the fixed message shown to the user
 * through getStr.
 */
package com.tellenix.common.store;

/**
 * DownloadCache.download 的结果，getStr 为提示给用户的文字
 */
public enum DownloadQueueResult {
    Added("已加入下载队列"),
    AlreadyInQueue("已在下载队列中"),
    Finished("该视频已下载完成");

    private String str;

    DownloadQueueResult(String str) {
        this.str = str;
    }

    public String getStr() {
        return str;
    }
}
