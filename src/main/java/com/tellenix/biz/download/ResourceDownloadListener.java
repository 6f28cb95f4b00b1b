package com.tellenix.biz.download;

/**
 * Told by PreloadTask how a download or a reset of the question pack goes (on its worker thread).
 */
public interface ResourceDownloadListener {

    /**
     * It failed: isDownload is true for a download, false for a reset.
     */
    void onFailed(boolean isDownload);

    /**
     * The pack is downloaded and installed (or reset).
     */
    void onFinish();

    /**
     * The pack is being installed.
     */
    void onInstall();

    /**
     * A reset begins.
     */
    void onResetStart();

    /**
     * The reset succeeded; version is the version of the pack now installed.
     */
    void onResetProgress(float version);

    /**
     * progress is the percentage downloaded, total the pack's size in bytes (-1 when unknown).
     */
    void onDownloadProgress(float progress, long total);
}
