// Small stand-in for the CC video SDK (com.bokecc.sdk.mobile), written for this project (not the vendor's code).
package com.bokecc.sdk.mobile.download;

import com.bokecc.sdk.mobile.exception.DreamwinException;
import com.bokecc.sdk.mobile.exception.ErrorCode;
import com.bokecc.sdk.mobile.util.HttpUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads one video into a file over HTTP (okhttp3), resuming a partial file with a Range
 * request. Status goes WAIT, DOWNLOAD, then PAUSE or FINISH; the listener hears every change.
 */
public class Downloader {

    public static final int WAIT = 100;
    public static final int DOWNLOAD = 200;
    public static final int PAUSE = 300;
    public static final int FINISH = 400;

    /** Where a video file is fetched from; filled with the video id and the user id. */
    public static String DOWNLOAD_URL = "http://union.bokecc.example/api/video/download?videoid=%s&userid=%s";

    private static OkHttpClient client;

    private final File file;
    private final String videoId;
    private final String userId;
    private DownloadListener listener;
    private volatile int status = WAIT;
    private volatile Call call;
    private int generation;

    /** apiKey, the account's key, is not needed by this stand-in. */
    public Downloader(File file, String videoId, String userId, String apiKey) {
        this.file = file;
        this.videoId = videoId;
        this.userId = userId;
    }

    private static synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(20, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .build();
        }
        return client;
    }

    public void setDownloadListener(DownloadListener listener) {
        this.listener = listener;
    }

    /** Starts (or resumes) the download on a worker thread; does nothing while one runs or after FINISH. */
    public synchronized void start() {
        if (status == DOWNLOAD || status == FINISH) {
            return;
        }
        final int run = ++generation;
        changeStatus(DOWNLOAD);
        Thread worker = new Thread(new DownloadTask(this, run), "Downloader-" + videoId);
        worker.start();
    }

    /** Stops the transfer and keeps the partial file for a later resume. */
    public synchronized void pause() {
        if (status != DOWNLOAD && status != WAIT) {
            return;
        }
        generation++;
        changeStatus(PAUSE);
        Call running = call;
        if (running != null) {
            running.cancel();
        }
    }

    /** Stops the transfer and removes the partial file. */
    public void cancel() {
        synchronized (this) {
            generation++;
            status = PAUSE;
            Call running = call;
            if (running != null) {
                running.cancel();
            }
        }
        if (file != null && file.exists()) {
            file.delete();
        }
        DownloadListener l = listener;
        if (l != null) {
            l.handleCancel(videoId);
        }
    }

    private void changeStatus(int newStatus) {
        status = newStatus;
        DownloadListener l = listener;
        if (l != null) {
            l.handleStatus(videoId, newStatus);
        }
    }

    private synchronized boolean isCurrent(int run) {
        return run == generation && status == DOWNLOAD;
    }

    /** Body of the worker thread started by {@link #start()}. */
    void download(int run) {
        Response response = null;
        try {
            long have = file.exists() ? file.length() : 0L;
            File parent = file.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            String url = String.format(Locale.US, DOWNLOAD_URL, videoId, userId);
            Request.Builder builder = new Request.Builder().url(url);
            if (have > 0) {
                builder.header("Range", "bytes=" + have + "-");
            }
            Request request = builder.build();
            HttpUtil.log("download request: " + url + (have > 0 ? " from byte " + have : ""));
            Call newCall = client().newCall(request);
            synchronized (this) {
                if (!isCurrent(run)) {
                    return;
                }
                call = newCall;
            }
            response = newCall.execute();
            HttpUtil.log("download reply: " + response.code() + " for " + url);
            if (response.code() == 416 && have > 0) {
                // The server has nothing past what is on disk: the file is whole.
                finish(run, have, have);
                return;
            }
            if (!response.isSuccessful()) {
                throw new DreamwinException(ErrorCode.INVALID_REQUEST,
                        "download of " + videoId + " refused: HTTP " + response.code());
            }
            ResponseBody body = response.body();
            long length = body.contentLength();
            boolean append = response.code() == 206;
            if (!append) {
                have = 0L;
            }
            long total = length < 0 ? -1L : have + length;
            InputStream in = body.byteStream();
            FileOutputStream out = new FileOutputStream(file, append);
            try {
                byte[] buffer = new byte[8192];
                long lastReport = 0L;
                int read;
                while ((read = in.read(buffer)) != -1) {
                    if (!isCurrent(run)) {
                        return;
                    }
                    out.write(buffer, 0, read);
                    have += read;
                    long now = System.currentTimeMillis();
                    if (now - lastReport >= 200L) {
                        lastReport = now;
                        report(have, total);
                    }
                }
            } finally {
                out.close();
                in.close();
            }
            if (!isCurrent(run)) {
                return;
            }
            finish(run, have, total < 0 ? have : total);
        } catch (IOException e) {
            fail(run, new DreamwinException(ErrorCode.NETWORK_ERROR, "download of " + videoId + " failed: " + e.getMessage()));
        } catch (DreamwinException e) {
            fail(run, e);
        } finally {
            if (response != null) {
                response.close();
            }
            synchronized (this) {
                if (run == generation) {
                    call = null;
                }
            }
        }
    }

    private void report(long have, long total) {
        DownloadListener l = listener;
        if (l != null) {
            l.handleProcess(have, total, videoId);
        }
    }

    private void finish(int run, long have, long total) {
        synchronized (this) {
            if (!isCurrent(run)) {
                return;
            }
        }
        report(have, total);
        changeStatus(FINISH);
    }

    private void fail(int run, DreamwinException e) {
        synchronized (this) {
            if (!isCurrent(run)) {
                // Paused or cancelled meanwhile: the broken transfer is expected.
                return;
            }
            generation++;
            status = PAUSE;
        }
        HttpUtil.log("download error: " + e.getMessage());
        DownloadListener l = listener;
        if (l != null) {
            l.handleException(e, PAUSE);
        }
    }
}
