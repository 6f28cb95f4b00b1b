/*
 * Callback contract for a download; every method carries the requestId, so one listener can tell
 * several requests apart.
 */
package com.tellenix.util;

import java.io.File;

/**
 * Progress of one FileDownloader request. Every request ends with onFinish, after onSuccess or
 * onFailure.
 */
public interface DownloadListener {

    void onStart(int requestId);

    /**
     * @param progress percent with one decimal
     * @param totalLength content length in bytes
     */
    void onProgress(float progress, long totalLength, int requestId);

    void onSuccess(File file, int requestId);

    void onFailure(int requestId);

    void onFinish(int requestId);
}
