/*
 * Screen that shows the video list for one course. onCreate binds views, reads the course id and
 * title from the launching intent, then adds a VideoDownloadListFragment for that id and channel
 * into the detail frame. The back button closes the screen, and the header link opens the download
 * list.
 */
package com.tellenix.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tellenix.R;
import com.tellenix.ui.activity.base.BaseActivity;
import com.tellenix.ui.fragment.VideoDownloadListFragment;
import com.tellenix.util.tools.ActivityNavigator;
import com.tellenix.util.tools.ScrollingTextView;
import com.tellenix.video.download.DownloadListActivity;

/**
 * 视频的详情界面（就是视频列表）
 */@Deprecated public class VideoDetailActivity extends BaseActivity {

    private String videoTitle;

    private int videoId;
    /**
     * Channel passed to the fragment; it is fixed here and not read from the intent.
     */
    private int channelId = 10021;
    @Bind(R.id.ib_back) ImageButton mIbBack;
    @Bind(R.id.tv_title) ScrollingTextView mTvTitle;
//    查看下载列表的
    @Bind(R.id.tv_goto_doloadlist) TextView mTvGotoDoloadlist;

    @Bind(R.id.fl_videoDetail) FrameLayout mFlVideoDetail;

    private void readIntent() {

        Intent intent = getIntent();
        // CCVIDEO_ID defaults to 1 when absent; VIDEO_LIST carries the title and may be null.
        videoId = intent.getIntExtra("CCVIDEO_ID", 1);
        videoTitle = intent.getStringExtra("VIDEO_LIST");
    }


//    加载视频列表的fragment
    private void initFragment() {

        // The title is set only when present, so otherwise the layout's own text stays.
        if (!TextUtils.isEmpty(videoTitle)) {
            mTvTitle.setText(videoTitle);
        }
        VideoDownloadListFragment animBaseFragment = new VideoDownloadListFragment( videoId, channelId);

        // The fragment is committed into fl_videoDetail, which ButterKnife.bind must already have
        // run for in onCreate.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_videoDetail, animBaseFragment).commit();
    }


    /**
     * Back finishes the screen; the download link opens DownloadListActivity through
     * ActivityNavigator.
     */
    @OnClick({R.id.ib_back, R.id.tv_goto_doloadlist}) public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.tv_goto_doloadlist:
                ActivityNavigator.start(VideoDetailActivity.this, DownloadListActivity.class);
                break;
        }
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_detail);
        ButterKnife.bind(this);

        // readIntent must come before initFragment, which uses the id and title it sets.
        readIntent();
        initFragment();

    }


    @Override protected void onDestroy() {
        super.onDestroy();

    }
}
