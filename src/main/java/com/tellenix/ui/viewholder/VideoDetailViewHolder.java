/*
 * Row holder for a video list. The constructor binds views through ButterKnife and attaches a play
 * listener to the whole row. Before each display the list code assigns bean and downloadInfo, and
 * onClick reads them to choose between playing the video, starting its download, or sending a
 * cancel action to DownloadService. Those two fields are the holder's only state.
 */
package com.tellenix.ui.viewholder;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tellenix.R;
import com.tellenix.bean.VideoDetailBean;
import com.tellenix.bean.doorbell.MediaPlayBell;
import com.tellenix.common.store.DownloadAction;
import com.tellenix.service.DownloadService;
import com.tellenix.video.model.DownloadInfo;
import com.tellenix.video.play.MediaPlayActivity;

/**
 * Row of the legacy video list (VideoDetailAdapter): title, teacher, length and one button whose
 * text the adapter sets from the download state. Tapping the row plays the video; the button acts
 * on the download.
 */
public class VideoDetailViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.tv_title)
    public TextView mTvTitle;
    @Bind(R.id.tv_teacher)
    public TextView mTvTeacher;
    @Bind(R.id.tv_time)
    public TextView mTvTime;
    @Bind(R.id.btn_download)
    public Button mBtnDownload;

    /**
     * Set by the adapter on every bind.
     */
    public VideoDetailBean.ListBean bean;
    /**
     * Null when the video has no download record.
     */
    public DownloadInfo downloadInfo;

    public VideoDetailViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        itemView.setOnClickListener(new VideoDetailPlayClickListener(this, itemView));
    }

    /**
     * Videos without full access (role other than 1) can only be tried, so the button plays them.
     * Otherwise: no record starts the download, 400 plays the local copy, 100 and 200 pause, 300
     * and 4 start the download again.
     */
    @OnClick(R.id.btn_download)
    public void onClick(View view) {
        // This context is later cast to Activity, so the row must live inside an Activity.
        Context context = view.getContext();
        if (bean == null) {
            return;
        }
        // Role 1 is the only role that reaches the download states; any other role plays without
        // consulting downloadInfo.
        if (bean.getRole() != 1) {
            MediaPlayBell bell = new MediaPlayBell(bean.getTitle(), false, 10, bean.getRole(), bean.getPolyvId());
            MediaPlayActivity.start((Activity) context, bell);
            return;
        }
        // No record yet, so the first tap starts a fresh download.
        if (downloadInfo == null) {
            DownloadService.startDownload(context, bean, DownloadAction.download);
            return;
        }
        switch (downloadInfo.getState()) {
            case 400:
                // Same bell as the other-role path except the second argument is true, the case
                // the method comment describes as playing the local copy.
                MediaPlayBell bell = new MediaPlayBell(bean.getTitle(), true, 10, bean.getRole(), bean.getPolyvId());
                MediaPlayActivity.start((Activity) context, bell);
                break;
            // Both states send DownloadAction.Cancel, the action the method comment calls pause.
            case 100:
            case 200:
                DownloadService.startDownload(context, bean, DownloadAction.Cancel);
                break;
            case 300:
            case 4:
                DownloadService.startDownload(context, bean, DownloadAction.download);
                break;
            // Any other state code makes the tap do nothing.
            default:
                break;
        }
    }
}
