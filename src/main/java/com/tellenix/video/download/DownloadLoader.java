package com.tellenix.video.download;

import com.tellenix.common.store.DownloadCache;
import com.tellenix.util.ThreadUtil;
import com.tellenix.video.db.VideoDbManager;
import com.tellenix.video.model.DownloadInfo;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Merges the in-memory download cache with the database rows into fragment.downloadList on a
 * background thread, then posts UpdateListTask to the main thread.
 */
class DownloadLoader implements Runnable {
    final DownloadListFragment fragment;

    DownloadLoader(DownloadListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        ConcurrentHashMap<String, DownloadInfo> downloadMap = DownloadCache.getInstance(fragment.getActivity()).getDownloadInfos();

        // The list is cleared and refilled here while the adapter still holds it. The main-thread
        // refresh comes only after the merge.
        fragment.downloadList.clear();
        fragment.downloadList.addAll(downloadMap.values());

        List<DownloadInfo> infos = VideoDbManager.getInstance(fragment.context).getAllDownloadInfos();

        // Database rows in state 400 are skipped. Other rows are added only when no cached entry
        // has the same videoId, ignoring case, so the cache wins on duplicates.
        if (infos != null) {
            if (!infos.isEmpty()) {
                for (DownloadInfo info : infos) {
                    if (info.getState() == 400) {
                        continue;
                    }
                    boolean exist = false;
                    for (DownloadInfo existing : fragment.downloadList) {
                        if (existing.getVideoId().equalsIgnoreCase(info.getVideoId())) {
                            exist = true;
                            break;
                        }
                    }
                    if (!exist) {
                        fragment.downloadList.add(info);
                    }

                }
            }
        }

        ThreadUtil.runOnMainThread(new UpdateListTask(this));
    }
}
