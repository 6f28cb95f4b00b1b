/*
 * Loads and shows one category's video chapters inside a BuyStatusView. loadData picks the
 * category at the fragment's currentIndex, collects its polyv ids and fetches the matching
 * download records into the fragment's shared map. onLoadSuccess then builds the adapter from
 * these and schedules ExpandCurrentChapterTask. Results land on the fragment's fields, and
 * loadData returns a fixed non-null string.
 */
package com.tellenix.ui.fragment;

import android.content.Context;
import android.database.DatabaseUtils;
import android.view.View;

import com.tellenix.bean.VideoDetail;
import com.tellenix.ui.adapter.ChapterExpandableAdapter;
import com.tellenix.ui.view.BuyStatusView;
import com.tellenix.video.db.VideoDbManager;
import com.tellenix.video.model.DownloadInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

class VideoListLoadTask extends BuyStatusView {

    final VideoListFragment fragment;

    VideoListLoadTask(VideoListFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public View createContentView() {
        // The content shown is the fragment's existing list view, not a new one.
        return fragment.listView;
    }

    @Override
    public Object loadData() {
        // currentIndex must be within the category list, or get throws.
        fragment.category = fragment.videoDetail.getVideos().get(fragment.currentIndex);
        fragment.videoIds = new ArrayList<String>();
        // quoted, comma-separated ids for the download lookup
        StringBuilder stringBuilder = new StringBuilder();
        for (VideoDetail.VideoCategory.ChaptersBean chaptersBeen : fragment.category.getChapters()) {
            List<VideoDetail.VideoCategory.ChaptersBean.VideoItemBean> videoItemBeans = chaptersBeen.getVideos();
            if (videoItemBeans == null || videoItemBeans.isEmpty())
                continue;
            for (VideoDetail.VideoCategory.ChaptersBean.VideoItemBean videoItemBean : videoItemBeans) {
                fragment.videoIds.add(videoItemBean.getPolyvId());
                // sqlEscapeString wraps each id in single quotes and doubles any quote inside it,
                // so ids a and b build "'a','b',". A null id becomes the text 'null'.
                stringBuilder.append(DatabaseUtils.sqlEscapeString(String.valueOf(videoItemBean.getPolyvId()))).append(",");
            }
        }
        // Drops the trailing comma; with no videos the search is empty.
        String search = stringBuilder.length() == 0 ? "" : stringBuilder.substring(0, stringBuilder.length() - 1);
        ConcurrentHashMap<String, DownloadInfo> map = VideoDbManager.getInstance(fragment.getActivity()).getDownloadInfosByIdString(search);
        // The map is refilled in place, so every holder of downloadInfos sees the new records.
        fragment.downloadInfos.clear();
        fragment.downloadInfos.putAll(map);
        return "data";
    }

    @Override
    public void onLoadSuccess() {
        fragment.mLlTop.setVisibility(View.VISIBLE);
        // The adapter receives the same downloadInfos map instance, so later changes to the map
        // reach it.
        fragment.adapter = new ChapterExpandableAdapter(fragment.videoInfo.getCurrentPolyvId(), fragment.category.getChapters(), fragment.downloadInfos);
        fragment.listView.setAdapter(fragment.adapter);
        // The expansion runs 200 ms later on this view's message queue, after the adapter has been
        // set.
        postDelayed(new ExpandCurrentChapterTask(this), 200);
    }

    @Override
    public CharSequence getErrorMessage() {
        return null;
    }
}
