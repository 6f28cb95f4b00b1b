/*
 * Row holder for one video in a chapter list. It shows the title, a selected marker and a download
 * control drawn by a ProgressArc. setData stores the row state, updateView redraws from it, and a
 * tap on the action area starts, cancels, resumes or plays the download, or hands the video to the
 * player screen. Download state codes choose both the arc drawing and the tap action, so the two
 * switches must agree on them.
 */
package com.tellenix.ui.viewholder;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tellenix.R;
import com.tellenix.bean.VideoDetail;
import com.tellenix.bean.VideoDetailBean;
import com.tellenix.bean.doorbell.MediaPlayBell;
import com.tellenix.common.store.DownloadAction;
import com.tellenix.service.DownloadService;
import com.tellenix.ui.view.ProgressArc;
import com.tellenix.video.model.DownloadInfo;
import com.tellenix.video.play.MediaPlayActivity;

import fm.jiecao.jcvideoplayer_lib.ad;

import javax.annotation.Nullable;

public class VideoListFgtChildrenViewHolder extends BaseViewHolder {
    @Bind(R.id.tb_left_top)
    ImageView mTbLeftTop;
    @Bind(R.id.tb_left_center)
    ImageView mTbLeftCenter;
    @Bind(R.id.tb_left_bottom)
    ImageView mTbLeftBottom;
    @Bind(R.id.tv_centre)
    TextView mTvCentre;
    @Bind(R.id.rl_action)
    RelativeLayout mRlaction;
    @Bind(R.id.tv_action)
    TextView mTVAction;
    @Bind(R.id.ProgressArc)
    ProgressArc mProgressArc;

    /**
     * When true, the bottom-left image is made INVISIBLE, so the row keeps its height.
     */
    private boolean bottomLeftHidden;
    private boolean centreChecked;
    private VideoDetail.VideoCategory.ChaptersBean.VideoItemBean videoItem;

    /**
     * Null when the video has no download record. updateDownloadState also treats a record for
     * another video id as none.
     */
    @Nullable
    private DownloadInfo downloadInfo;

    /**
     * The order matters here. The super constructor inflates the layout, ButterKnife binds the
     * fields against that root, and initViews then uses those bound fields.
     */
    public VideoListFgtChildrenViewHolder(Context context) {
        super(context);
        ButterKnife.bind(this, getRootView());
        initViews();
    }


    /**
     * 通过bean的download数据设置 下载状态
     */
    private void updateDownloadState(DownloadInfo info) {
        // Clickable is reset first so a recycled row always takes clicks.
        mRlaction.setClickable(true);
        // The video ids are compared ignoring case. With no matching record, the row shows the
        // lock icon and the role-0 text when the role is 0, and otherwise the new-download icon
        // and its text.
        if (info == null || !info.getVideoId().equalsIgnoreCase(videoItem.getPolyvId())) {
            if (videoItem.getRole() == 0) {
                mProgressArc.setForegroundResource(R.drawable.download_video_lock);
                mProgressArc.setStyle(-1);
                mTVAction.setText(R.string.qian_di_shipin_xiao_zhuan);
                return;
            } else {
                mProgressArc.setForegroundResource(R.drawable.download_video_new);
                mProgressArc.setStyle(-1);
                mTVAction.setText(R.string.xia_zai_shi_pin);
                return;
            }
        }
        mProgressArc.setTag(downloadInfo.getState());
        // State 0 shows the new-download icon, 4 paused, 100 pending with progress, 200
        // downloading with a percentage, 300 waiting and 400 finished. Any other code leaves the
        // arc and text as they were.
        switch (info.getState()) {
            case 0:
                mProgressArc.setForegroundResource(R.drawable.download_video_new);
                mProgressArc.setStyle(-1);
                mTVAction.setText(R.string.xia_zai_shi_pin);
                break;
            case 4:
                mProgressArc.setForegroundResource(R.drawable.download_video_pause);
                mProgressArc.setStyle(-1);
                mTVAction.setText(R.string.video_paused);
                break;
            // Progress is stored as a percentage, and the arc takes a fraction: 45 becomes 0.45.
            case 100:
                mProgressArc.setForegroundResource(R.drawable.download_video_downloading);
                mProgressArc.setStyle(1);
                mProgressArc.setProgress(info.getProgress() / 100.0F, false);
                mTVAction.setText(R.string.video_pending);
                break;
            // Same arc as state 100, but with style 0 and the text showing the percentage, such as
            // "45%".
            case 200:
                mProgressArc.setForegroundResource(R.drawable.download_video_downloading);
                mProgressArc.setStyle(0);
                mProgressArc.setProgress(info.getProgress() / 100.0F, false);
                mTVAction.setText(info.getProgress() + "%");
                break;
            case 300:
                mProgressArc.setForegroundResource(R.drawable.download_video_waitting);
                mProgressArc.setStyle(-1);
                mTVAction.setText(R.string.video_waitting);
                break;
            case 400://已经下载完成
                mProgressArc.setForegroundResource(R.drawable.download_video_finish);
                mProgressArc.setStyle(-1);
                mTVAction.setText(R.string.video_finish);
                // A finished row keeps taking clicks so a tap plays the local copy.
                mRlaction.setClickable(true);
                break;
            default:
        }
    }

    /**
     * Sets the arc diameter from a dimension resource and the progress color, then shows the
     * not-downloaded look until updateView runs.
     */
    private void initViews() {
        int progressArcDiameter = (int) context.getResources().getDimension(R.dimen.video_progress_arc_size);
        mProgressArc.setArcDiameter(progressArcDiameter); //set the diameter of arc
        mProgressArc.setProgressColor(context.getResources().getColor(R.color.colorPrimaryDark));//set progress color
        mProgressArc.setForegroundResource(R.drawable.download_video_new);
        mProgressArc.setStyle(-1);
        mTVAction.setText(R.string.xia_zai_shi_pin);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_video_list_fgt_children;
    }

    /**
     * Requires setData with a non-null videoItem first, since the title and the download check
     * read it.
     */
    @Override
    public void updateView() {
        if (bottomLeftHidden) {
            mTbLeftBottom.setVisibility(View.INVISIBLE);
        } else {
            mTbLeftBottom.setVisibility(View.VISIBLE);
        }
        if (centreChecked) {
            mTbLeftCenter.setImageResource(R.drawable.video_selected);
            mTvCentre.setTextColor(context.getResources().getColor(R.color.text_color_selected));
        } else {
            mTbLeftCenter.setImageResource(R.drawable.video_unselected);
            mTvCentre.setTextColor(context.getResources().getColor(R.color.textColorGrey));
        }
        mTvCentre.setText(videoItem.getTitle());
        updateDownloadState(downloadInfo);
    }

    /**
     * Only stores state. The row changes on screen only after updateView.
     */
    public void setData(boolean bottomLeftHidden, boolean centreChecked, VideoDetail.VideoCategory.ChaptersBean.VideoItemBean videoItem, @Nullable DownloadInfo downloadInfo) {
        this.bottomLeftHidden = bottomLeftHidden;
        this.centreChecked = centreChecked;
        this.videoItem = videoItem;
        this.downloadInfo = downloadInfo;
    }

    /**
     * Converts the current video item into the bean that DownloadService expects.
     */
    public VideoDetailBean.ListBean toListBean() {
        return VideoDetailBean.ListBean.create(videoItem);
    }

    @OnClick(R.id.rl_action)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_action:
                // Only nullness is checked here, and the state decides the action: 400 plays, 100
                // and 200 cancel, and 4 and 300 request the download again. Any other state does
                // nothing.
                if (downloadInfo != null) {
                    switch (downloadInfo.getState()) {
                        case 400://已经下载完成
                            // Opens the play screen imported from video.play, not the mvp one,
                            // passing the title, the flag true, 10, the role and the polyv id.
                            // context must be an Activity.
                            MediaPlayBell bell = new MediaPlayBell(videoItem.getTitle(), true, 10, videoItem.getRole(), videoItem.getPolyvId());
                            MediaPlayActivity.start((Activity) context, bell);
                            break;
                        case 100:
                        case 200:// 下载中，点击取消下载
                            DownloadService.startDownload(context, toListBean(), DownloadAction.Cancel);
                            break;
                        case 4:
                            DownloadService.startDownload(context, toListBean(), DownloadAction.download);
                            break;
                        case 300:
                            DownloadService.startDownload(context, toListBean(), DownloadAction.download);
                            break;
                        default:
                            break;
                    }
                } else {
                    // With no download record, role 1 starts a download.
                    if (videoItem.getRole() == 1) {
                        DownloadService.startDownload(context, toListBean(), DownloadAction.download);
                    } else {
                        // For other roles, a play is requested only when the holder's context is
                        // the mvp MediaPlayActivity. The ad instance gets the polyv id, the title,
                        // 0 and the audition value. In any other context the tap does nothing.
                        if (context instanceof com.tellenix.mvp.presenter.activity.MediaPlayActivity) {
                            ad source = new ad(videoItem.getPolyvId(), videoItem.getTitle(), 0, videoItem.getAudition());
                            com.tellenix.mvp.presenter.activity.MediaPlayActivity activity = (com.tellenix.mvp.presenter.activity.MediaPlayActivity) context;
                            activity.handlePlay(source);
                        }
                    }
                }
                break;
            default:
                break;
        }
    }
}
