/*
 * Data holder for one download. The constructor takes everything except the id, and afterwards
 * only the id, progress, progress text and state can change.
 */
package com.tellenix.video.model;

import java.util.Date;

/**
 * 一个视频的下载记录（表 downloadinfo 的一行）。
 * 状态：100 等待，200 下载中，300 暂停，400 完成，4 出错
 */
public class DownloadInfo {

    /**
     * Not set by the constructor: 0 until setId is called.
     */
    private int id;
    private String videoId;
    private String title;
    // 下载百分比
    private int progress;
    private String progressText;
    private int status;
    private Date createTime;
    private int definition;

    public DownloadInfo(String videoId, String title, int progress, String progressText, int status, Date createTime, int definition) {
        this.videoId = videoId;
        this.title = title;
        this.progress = progress;
        this.progressText = progressText;
        this.status = status;
        this.createTime = createTime;
        this.definition = definition;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public int getDefinition() {
        return definition;
    }

    public int getId() {
        return id;
    }

    public int getProgress() {
        return progress;
    }

    public String getProgressText() {
        return progressText;
    }

    /**
     * getState and setState read and write the status field, whose codes the class comment lists.
     */
    public int getState() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setProgressText(String progressText) {
        this.progressText = progressText;
    }

    public void setState(int status) {
        // No check is made that the value is one of those codes.
        this.status = status;
    }
}
