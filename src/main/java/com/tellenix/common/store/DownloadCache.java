/*
 * Tracks video downloads for the whole process in two concurrent maps: downloadInfos holds records
 * touched this run and downloaders the running SDK tasks. download() finds the record in memory or
 * the database, decides whether it is finished, queued or to be (re)started, and start() builds
 * the Downloader whose listener takes over progress. Pausing removes the task first; state changes
 * are written to the database before being posted on EventBus.
 */
package com.tellenix.common.store;

import android.content.Context;

import com.bokecc.sdk.mobile.download.Downloader;
import com.tellenix.bean.VideoDetailBean;
import com.tellenix.util.FileUtils;
import com.tellenix.util.LogUtils;
import com.tellenix.video.db.VideoDbManager;
import com.tellenix.video.model.DownloadInfo;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 全局的视频下载管理。每个下载由视频SDK的 Downloader 完成，其回调（DownloadProgressListener）
 * 更新 DownloadInfo、写库并经 EventBus 通知界面。
 * 状态：100 等待，200 下载中，300 暂停，400 完成，4 出错
 */
public class DownloadCache {

    /**
     * 视频账号的 userId 与 apiKey 不在本项目的源码中
     */
    private static final String USER_ID = "";
    private static final String API_KEY = "";
    private static final int DEFINITION = 0;

    private static DownloadCache instance;

    private Context context;
    /**
     * 本次运行中加入过的下载，按视频id
     */
    private ConcurrentHashMap<String, DownloadInfo> downloadInfos = new ConcurrentHashMap<>();
    /**
     * 已开始的下载任务，按视频id
     */
    private ConcurrentHashMap<String, Downloader> downloaders = new ConcurrentHashMap<>();

    private DownloadCache(Context context) {
        this.context = context;
    }

    /**
     * Keeps only the application context, so the static instance never holds a screen alive; the
     * first caller's context serves the whole process.
     */
    public static synchronized DownloadCache getInstance(Context context) {
        if (instance == null) {
            instance = new DownloadCache(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * 开始或继续下载一个视频
     */
    public DownloadQueueResult download(VideoDetailBean.ListBean item) {
        String videoId = item.getPolyvId();
        VideoDbManager dbManager = VideoDbManager.getInstance(context);
        DownloadInfo info = downloadInfos.get(videoId);
        if (info == null) {
            info = dbManager.getDownloadInfo(videoId);
        }
        if (info != null && info.getState() == 400) {
            return DownloadQueueResult.Finished;
        }
        // Queued means a Downloader exists and the state is 100 or 200. A record still at 200
        // after a restart has no Downloader, so it falls through and is started again; a record
        // paused at 300 is restarted too.
        if (info != null && downloaders.containsKey(videoId)
                && (info.getState() == 100 || info.getState() == 200)) {
            return DownloadQueueResult.AlreadyInQueue;
        }
        if (info == null) {
            info = new DownloadInfo(videoId, item.getTitle(), 0, "", 100, new Date(), DEFINITION);
            dbManager.saveDownloadInfo(info);
            // 取回数据库生成的id，用作通知id
            DownloadInfo saved = dbManager.getDownloadInfo(videoId);
            if (saved != null) {
                info.setId(saved.getId());
            }
        } else {
            // An existing record goes back to state 100 and is written before the task starts.
            info.setState(100);
            dbManager.updateDownloadInfo(info);
        }
        // Stored in memory before the task starts, so a later pause finds the record it must mark
        // 300.
        downloadInfos.put(videoId, info);
        start(info);
        EventBus.getDefault().post(info);
        return DownloadQueueResult.Added;
    }

    private void start(DownloadInfo info) {
        File file = getVideoFile(info.getTitle());
        Downloader downloader = new Downloader(file, info.getVideoId(), USER_ID, API_KEY);
        downloader.setDownloadListener(new DownloadProgressListener(context, info));
        downloaders.put(info.getVideoId(), downloader);
        downloader.start();
    }

    /**
     * 下载的视频文件：视频目录下以标题命名的 mp4 文件
     */
    private File getVideoFile(String title) {
        return new File(FileUtils.getVideoPath(), title + ".mp4");
    }

    /**
     * 暂停一个视频的下载
     */
    public void pause(VideoDetailBean.ListBean item) {
        pauseDownload(item.getPolyvId(), true);
    }

    private void pauseDownload(String videoId, boolean postChange) {
        // Removed before pausing, so a second pause finds no task and only rewrites the state.
        Downloader downloader = downloaders.remove(videoId);
        if (downloader != null) {
            downloader.pause();
        }
        DownloadInfo info = downloadInfos.get(videoId);
        // A finished record keeps 400; a video with no record in memory this run gets nothing
        // written.
        if (info != null && info.getState() != 400) {
            info.setState(300);
            VideoDbManager.getInstance(context).updateDownloadInfo(info);
            if (postChange) {
                EventBus.getDefault().post(info);
            }
        }
    }

    /**
     * 取消并移除一个视频的下载，连同已下载的文件
     */
    public void delete(VideoDetailBean.ListBean item) {
        String videoId = item.getPolyvId();
        // Removing the task first means a later download starts a new one instead of reporting
        // AlreadyInQueue.
        Downloader downloader = downloaders.remove(videoId);
        if (downloader != null) {
            // cancel 会删除文件
            downloader.cancel();
        } else if (item.getTitle() != null) {
            File file = getVideoFile(item.getTitle());
            if (file.exists()) {
                file.delete();
            }
        }
        downloadInfos.remove(videoId);
    }

    /**
     * 暂停全部下载
     *
     * @param postChange 是否经 EventBus 通知每个被暂停的下载
     */
    public void pauseAll(boolean postChange) {
        for (String videoId : downloaders.keySet()) {
            pauseDownload(videoId, postChange);
        }
    }

    /**
     * 应用退出时停止全部下载，状态存为暂停
     */
    public void stopAll() {
        // Paused without events, then the memory table is cleared, so the next download reads the
        // state from the database.
        pauseAll(false);
        downloadInfos.clear();
    }

    public ConcurrentHashMap<String, DownloadInfo> getDownloadInfos() {
        return downloadInfos;
    }

    /**
     * 启动时继续数据库中等待下载（100）的视频
     */
    public void startDownloads() {
        try {
            List<DownloadInfo> infos = VideoDbManager.getInstance(context).getAllDownloadInfos();
            if (infos == null) {
                return;
            }
            for (DownloadInfo info : infos) {
                // Only records waiting at 100 and not already running are resumed; paused ones at
                // 300 stay paused until download is called.
                if (info.getState() == 100 && !downloaders.containsKey(info.getVideoId())) {
                    downloadInfos.put(info.getVideoId(), info);
                    start(info);
                }
            }
        } catch (Exception e) {
            LogUtils.logException(DownloadCache.class, e);
        }
    }
}
