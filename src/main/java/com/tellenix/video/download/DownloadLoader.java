package com.tellenix.video.download;

import com.tellenix.common.store.DownloadCache;
import com.tellenix.util.ThreadUtil;
import com.tellenix.video.db.VideoDbManager;
import com.tellenix.video.model.DownloadInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Merges the in-memory download cache with the database rows on a background thread, then posts
 * UpdateListTask to put them into fragment.downloadList on the main thread.
 */
class DownloadLoader implements Runnable {
    final DownloadListFragment fragment;
    List<DownloadInfo> merged;

    DownloadLoader(DownloadListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        ConcurrentHashMap<String, DownloadInfo> downloadMap = DownloadCache.getInstance(fragment.getActivity()).getDownloadInfos();

        // The merge is built in a local list here; UpdateListTask swaps it into the adapter's
        // list on the main thread.
        merged = new ArrayList<DownloadInfo>(downloadMap.values());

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
                    for (DownloadInfo existing : merged) {
                        if (existing.getVideoId().equalsIgnoreCase(info.getVideoId())) {
                            exist = true;
                            break;
                        }
                    }
                    if (!exist) {
                        merged.add(info);
                    }

                }
            }
        }

        ThreadUtil.runOnMainThread(new UpdateListTask(this));
    }
}
