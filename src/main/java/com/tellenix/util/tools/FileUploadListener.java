package com.tellenix.util.tools;

import java.io.File;

/**
 * Result of one FtpUploader.upload call.
 */
public interface FileUploadListener {

    /**
     * @param status FtpUploader.STATUS_SUCCESS or FtpUploader.STATUS_FAILED
     * @param size bytes sent
     * @param file the local file or folder that was uploaded
     */
    void onUploadResult(String status, long size, File file);
}
