/*
 * Downloads one URL into a fixed directory and file name, reporting through a DownloadListener.
 * download sends a GET that bypasses the cache and, on an HTTP success, hands the response to
 * saveResponseToFile, which streams the body to disk and reports progress. When a listener is set,
 * callbacks come in one order: onStart, then onSuccess or onFailure, then onFinish. Call
 * setRequestId before download so that every callback carries that id. download blocks the calling
 * thread, so on Android it must run off the main thread.
 */
package com.tellenix.util;

import android.content.Context;
import android.util.Log;

import okhttp3.Request;
import okhttp3.CacheControl;
import okhttp3.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 文件下载器
 */
public class FileDownloader {
    private String directory;
    private Context context;
    private String fileName;
    private DownloadListener listener;
    private int requestId;

    public FileDownloader(Context context, String directory, String fileName, DownloadListener listener) {
        this.context = context;
        this.directory = directory;
        this.fileName = fileName;
        this.listener = listener;
    }

    /**
     * Returns the written file, or null after any exception; in that case onFailure and onFinish
     * have already fired. Progress callbacks use the requestId argument and the closing callbacks
     * use the field; download passes the field, so the two match.
     */
    private File saveResponseToFile(Response response, int requestId) {

        InputStream ins = null;
        FileOutputStream fous = null;
        File file = null;
        try {
            byte[] buff = new byte[2048];
            int hasRead = 0;

            ins = response.body().byteStream();
            long totalLength = response.body().contentLength();
            long readedLength = 0;

            File dir = new File(directory);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            file = new File(dir, fileName);
            fous = new FileOutputStream(file);

            float progress = 0;
            while ((hasRead = ins.read(buff)) != -1) {
                readedLength += hasRead;
                fous.write(buff, 0, hasRead);
                if (listener != null) {
                    // A zero content length is raised to 1 so the division below can't give
                    // Infinity.
                    if (totalLength == 0) {
                        totalLength = 1;
                    }

                    // 进度百分比保留一位小数
                    float currentProgress = Math.round(readedLength * 100.0f / totalLength * 10.0f) / 10f;
                    // The percent is rounded to one decimal: 1000 of 3000 bytes gives 33.333, then
                    // 333.33, rounded to 333, then 33.3. onProgress fires only when this rounded
                    // value changes, so several reads within the same tenth don't repeat it.
                    if (currentProgress != progress) {
                        listener.onProgress(currentProgress, totalLength, requestId);
                        progress = currentProgress;
                    }
                    Log.i(FileDownloader.class.getSimpleName(), fileName + ":progress" + progress + "%");
                }
            }

            fous.flush();
            if (listener != null) {
                listener.onSuccess(file, this.requestId);
                listener.onFinish(this.requestId);
            }
            return file;

        } catch (Exception e) {
            e.printStackTrace();
            if (listener != null) {
                listener.onFailure(this.requestId);
                listener.onFinish(this.requestId);
            }
            return null;

        } finally {
            // Closes the response body and its stream and swallows close errors, so they can't
            // replace the result already chosen.
            try {
                response.body().close();
                if (ins != null) {
                    ins.close();
                }
            } catch (IOException e) {
            }
            if (fous != null) {
                try {
                    fous.close();
                } catch (IOException e) {
                }
            }
        }

    }

    public FileDownloader setRequestId(int id) {
        requestId = id;
        return this;
    }

    public void download(String url, boolean overWriteExistedFile) {
        if (overWriteExistedFile) {
            File file = new File(this.directory, this.fileName);
            if (file.exists()) {
                file.delete();
            }
        }
        try {
            if (listener != null) {
                listener.onStart(this.requestId);
            }

            // FORCE_NETWORK makes OkHttp skip its cache, so the file never comes from a cached
            // response.
            Request request = new Request.Builder().get().cacheControl(CacheControl.FORCE_NETWORK).url(url)
                .build();

            Response response = CachedHttpClient.getInstance(context).getClient()
                .newCall(request).execute();
            // Non-2xx responses count as failures and nothing is written to disk.
            if (response.isSuccessful()) {
                saveResponseToFile(response, this.requestId);
            } else {
                if (listener != null) {
                    listener.onFailure(this.requestId);
                    listener.onFinish(this.requestId);
                }
            }


        } catch (Exception e) {
            // Errors from building or executing the call land here; errors while writing are
            // handled inside saveResponseToFile.
            LogUtils.logException(getClass(), e);
            if (listener != null) {
                listener.onFailure(this.requestId);
                listener.onFinish(this.requestId);
            }
        }

    }
}
