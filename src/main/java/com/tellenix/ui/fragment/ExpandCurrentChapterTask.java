/*
 * Expands the chapter group in the fragment's list that holds the video now playing. It finds that
 * group by comparing each chapter video's polyv id, ignoring case, with the current one. It reads
 * the category and video info that the owning load task has placed on the fragment. If nothing
 * matches, it falls back to group 0, and any exception is logged rather than thrown.
 */
package com.tellenix.ui.fragment;

import com.tellenix.bean.VideoDetail;
import com.tellenix.util.CollectionUtils;
import com.tellenix.util.LogUtils;
import com.tellenix.util.StringUtils;

import java.util.List;

class ExpandCurrentChapterTask implements Runnable {
    final VideoListLoadTask owner;

    ExpandCurrentChapterTask(VideoListLoadTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        try {
            List<VideoDetail.VideoCategory.ChaptersBean> chapters = owner.fragment.category.getChapters();
            if (CollectionUtils.isEmpty(chapters))
                return;
            // expand the chapter that contains the current video
            int groupPosition = 0;
            // The outer loop keeps going after a match, so if several chapters hold the id, the
            // last of them wins.
            for (int i = 0; i < chapters.size(); i++) {
                // A chapter whose video list is null throws here, and the catch below logs it.
                List<VideoDetail.VideoCategory.ChaptersBean.VideoItemBean> items = chapters.get(i).getVideos();
                for (VideoDetail.VideoCategory.ChaptersBean.VideoItemBean item : items) {
                    // With no current id, each inner loop stops at once and groupPosition stays 0.
                    if (StringUtils.isEmpty(owner.fragment.videoInfo.getCurrentPolyvId()))
                        break;
                    String cur = item.getPolyvId();
                    if (cur.equalsIgnoreCase(owner.fragment.videoInfo.getCurrentPolyvId())) {
                        groupPosition = i;
                        break;
                    }
                }
            }
            owner.fragment.listView.expandGroup(groupPosition, true);
        } catch (Exception e) {
            LogUtils.logException(getClass(), e);
        }
    }
}
