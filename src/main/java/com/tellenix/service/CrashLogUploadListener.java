/*
 * Deletes the local crash-log folder once an FTP upload reports success, acting as the completion
 * callback that EverStarService hands to FtpUploader.
 */
package com.tellenix.service;

import android.text.TextUtils;

import com.tellenix.util.FileUtils;
import com.tellenix.util.LogUtils;
import com.tellenix.util.tools.FileUploadListener;

import java.io.File;

class CrashLogUploadListener implements FileUploadListener {
    final EverStarService service;
    final File file;

    CrashLogUploadListener(EverStarService everStarService, File file) {
        this.service = everStarService;
        this.file = file;
    }

    @Override
    public void onUploadResult(String s, long l, File file) {
        // Only an exact match with the success message removes the directory held in this.file,
        // not the callback's file argument; any other or empty result keeps the logs on disk.
        if (!TextUtils.isEmpty(s) && s.equals("ftp文件上传成功")) {
            FileUtils.deleteRecursive(this.file);
        }
        LogUtils.info("uploadCrashLog", "succeed");
    }
}
