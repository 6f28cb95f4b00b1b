/*
 * Backs an expandable list whose groups are chapters and whose children are each chapter's videos.
 * Both view methods reuse a recycled row through the holder stored in its tag, then push fresh
 * data and call updateView. The selected id marks the playing video: a child row is flagged when
 * its video id matches, and a group row is flagged when any of its videos matches. Each child also
 * gets its DownloadInfo, looked up by video id in the shared downloads map.
 */
package com.tellenix.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.tellenix.bean.VideoDetail;
import com.tellenix.ui.adapter.base.BaseExpandableAdapter;
import com.tellenix.ui.viewholder.VideoListFgtChildrenViewHolder;
import com.tellenix.ui.viewholder.VideoListFgtParentViewHolder;
import com.tellenix.util.StringUtils;
import com.tellenix.video.model.DownloadInfo;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class ChapterExpandableAdapter extends BaseExpandableAdapter {
    private List<VideoDetail.VideoCategory.ChaptersBean> chapters;
    private ConcurrentHashMap<String, DownloadInfo> downloads;
    /**
     * Video id of the playing item, compared case-insensitively; null or empty means nothing is
     * marked as playing.
     */
    private String selectedId;

    public ChapterExpandableAdapter(String selectedId, List<VideoDetail.VideoCategory.ChaptersBean> chapters, ConcurrentHashMap<String, DownloadInfo> downloads) {
        this.selectedId = selectedId;
        this.chapters = chapters;
        this.downloads = downloads;
    }

    public String getSelectedId() {
        return selectedId;
    }

    /**
     * Rows read this value only when they are next drawn, so rows already on screen keep their old
     * marks until the list rebinds them.
     */
    public void setSelectedId(String selectedId) {
        this.selectedId = selectedId;
    }


    @Override
    public Object getChild(int i, int i1) {
        return ((VideoDetail.VideoCategory.ChaptersBean) this.getGroup(i)).getVideos().get(i1);
    }

    @Override
    public long getChildId(int i, int i1) {
        // The child id is only its index within the chapter, so the same ids repeat in every
        // chapter.
        return i1;
    }

    @Override
    public View getChildView(int i, int i1, boolean b, View view, ViewGroup viewGroup) {
        VideoListFgtChildrenViewHolder holder;
        if (view == null) {
            holder = new VideoListFgtChildrenViewHolder(viewGroup.getContext());
            view = holder.getRootView();
            view.setTag(holder);
        } else {
            holder = (VideoListFgtChildrenViewHolder) view.getTag();
        }
        VideoDetail.VideoCategory.ChaptersBean.VideoItemBean bean = (VideoDetail.VideoCategory.ChaptersBean.VideoItemBean) this.getChild(i, i1);
        // Example: a selectedId of "AB12" matches a video id of "ab12", since the comparison
        // ignores case.
        boolean playing = false;

        if (!StringUtils.isEmpty(this.selectedId)) {
            playing = this.selectedId.equalsIgnoreCase(bean.getPolyvId());
        }
        // ConcurrentHashMap.get returns null when this video has no download, and it throws on a
        // null key, so every video needs a non-null id.
        DownloadInfo info = downloads.get(bean.getPolyvId());
        holder.setData(b, playing, bean, info);
        holder.updateView();
        return view;
    }

    @Override
    public int getChildrenCount(int i) {
        return ((VideoDetail.VideoCategory.ChaptersBean) this.getGroup(i)).getVideos().size();
    }

    @Override
    public Object getGroup(int i) {
        return this.chapters.get(i);
    }

    @Override
    public int getGroupCount() {
        return this.chapters.size();
    }

    @Override
    public long getGroupId(int i) {
        return this.chapters.get(i).getCharpterId();
    }

    @Override
    public View getGroupView(int i, boolean b, View view, ViewGroup viewGroup) {
        VideoListFgtParentViewHolder holder;
        if (view == null) {
            holder = new VideoListFgtParentViewHolder(viewGroup.getContext());
            view = holder.getRootView();
            view.setTag(holder);
        } else {
            holder = (VideoListFgtParentViewHolder) view.getTag();
        }
        VideoDetail.VideoCategory.ChaptersBean bean = (VideoDetail.VideoCategory.ChaptersBean) this.getGroup(i);
        boolean containsPlaying = false;
        for (VideoDetail.VideoCategory.ChaptersBean.VideoItemBean item : bean.getVideos()) {
            // With no selection the loop stops at once, and the chapter is left unmarked.
            if (StringUtils.isEmpty(this.selectedId)) {
                break;
            }
            if (item.getPolyvId().equalsIgnoreCase(this.selectedId)) {
                containsPlaying = true;
                break;
            }
        }
        holder.setData(bean.getCharpterName(), b, containsPlaying);
        holder.updateView();
        return view;
    }

    @Override
    public boolean hasStableIds() {
        return super.hasStableIds();
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        return true;
    }
}
