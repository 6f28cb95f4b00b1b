/*
 * Lists a course's videos in a RecyclerView, binding title, teacher, duration and a download
 * button label for each row. The label comes from the row's DownloadInfo, looked up by video id in
 * the shared downloads map, and the row's role can override it. The bean and its DownloadInfo are
 * also stored on the holder.
 */
package com.tellenix.ui.adapter;

import android.annotation.TargetApi;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.tellenix.R;
import com.tellenix.bean.VideoDetailBean;
import com.tellenix.ui.viewholder.VideoDetailViewHolder;
import com.tellenix.util.tools.ActivityNavigator;
import com.tellenix.video.model.DownloadInfo;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class VideoDetailAdapter extends BaseRecyclerAdapter {
    public ConcurrentHashMap<String, DownloadInfo> downloads;
    public List<VideoDetailBean.ListBean> beans;

    public VideoDetailAdapter( List<VideoDetailBean.ListBean> beans, ConcurrentHashMap<String, DownloadInfo> downloads) {
        this.beans=beans;
        this.downloads=downloads;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v= View.inflate(parent.getContext(), R.layout.item_video_detail_rv,null);
        return new VideoDetailViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VideoDetailViewHolder videoDetailViewHolder = (VideoDetailViewHolder) holder;
        VideoDetailBean.ListBean bean = beans.get(position);
        videoDetailViewHolder.mTvTitle.setText(bean.getTitle());
        videoDetailViewHolder.mTvTeacher.setText(bean.getTeacher());
        String duration = bean.getDuration();
        // The unit is appended only when missing: "45" becomes "45分钟", "45分钟" stays as is, and an
        // empty or null duration is shown unchanged.
        if(!TextUtils.isEmpty(duration)&&!duration.contains("分钟")){
            duration += "分钟";
        }
        videoDetailViewHolder.mTvTime.setText(duration);
        videoDetailViewHolder.bean=bean;
        // ConcurrentHashMap.get returns null when this video has no download, and any state not
        // listed below also keeps the default "下载" label.
        DownloadInfo downloadInfo = downloads.get(bean.getPolyvId());
        videoDetailViewHolder.downloadInfo=downloadInfo;
        String text = "下载";
        if(downloadInfo!=null) {
            switch (downloadInfo.getState()) {
                case 100://等待中
                    text = "等待中";
                    break;
                case 300://暂停
                    text = "已暂停";
                    break;
                case 200://完成
                    // For state 200 the progress goes in front, so a progress of 80 shows
                    // "80%已完成".
                    text = "%已完成";
                    text = downloadInfo.getProgress() + text;
                    break;
                case 400://播放
                    text="播放";
                    break;
                case 4://下载出错
                    text="下载出错";
                    break;
            }
        }
        // Any role other than 1 replaces whatever the download state chose with "试看".
        if (bean.getRole() != 1) {
            text="试看";
        }

        videoDetailViewHolder.mBtnDownload.setText(text);
        // Only API level 19 and below get this programmatic button style; newer versions keep the
        // layout's own.
        if(Build.VERSION.SDK_INT<=19){
            styleButton(videoDetailViewHolder.mBtnDownload);
        }
    }
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void styleButton(Button button){
        button.setBackgroundResource(R.drawable.selector_video_detail_follow_bg2);
        // 30dp is converted to pixels with ActivityNavigator.dp2px and set as the button's maximum
        // height.
        int height = ActivityNavigator.dp2px(button.getContext(), 30.0F);
        button.setMaxHeight(height);
    }

}
