// Small stand-in for the CC video SDK (com.bokecc.sdk.mobile), written for this project (not the vendor's code).
package com.bokecc.sdk.mobile.download;

import com.bokecc.sdk.mobile.exception.DreamwinException;

/**
 * Callbacks of a {@link Downloader}, called on its worker thread.
 */
public interface DownloadListener {

    /** Bytes written so far and the whole size of the video file. */
    void handleProcess(long downloaded, long total, String videoId);

    /** The download failed; status is the downloader's status after the failure. */
    void handleException(DreamwinException exception, int status);

    /** The downloader moved to a new status (Downloader.WAIT, DOWNLOAD, PAUSE or FINISH). */
    void handleStatus(String videoId, int status);

    /** The download was cancelled and its partial file removed. */
    void handleCancel(String videoId);
}
