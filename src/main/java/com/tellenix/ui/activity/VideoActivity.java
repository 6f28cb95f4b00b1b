/*
 * Screen that lists video courses for the current user. onCreate binds views, sets up the video
 * download directory and SDK logging, then places a VideoPagerLoader in the frame. That loader
 * gets this activity and can call loadVideoList. loadVideoList fetches the course list and either
 * fills the static videoList or sets errorMessage. When the device is online and downloads are
 * running, it schedules a message to VideoCacheHandler. The list, tabs, pager and adapter live in
 * static fields.
 */
package com.tellenix.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bokecc.sdk.mobile.util.HttpUtil;
import com.tellenix.R;
import com.tellenix.bean.VideoBean;
import com.tellenix.global.UserInfo;
import com.tellenix.ui.activity.base.BaseActivity;
import com.tellenix.ui.adapter.VideoPagerAdapter;
import com.tellenix.util.CachePolicy;
import com.tellenix.util.CachedHttpClient;
import com.tellenix.util.FileUtils;
import com.tellenix.util.LogUtils;
import com.tellenix.util.api.ApiUrls;
import com.tellenix.video.db.VideoDbManager;
import com.tellenix.video.download.DownloadListActivity;
import com.tellenix.video.model.DownloadInfo;
import com.tellenix.video.util.DownloadReporter;
import com.tellenix.video.util.NetworkChecker;

import java.util.ArrayList;
import java.util.List;

@Deprecated public class VideoActivity extends BaseActivity {

    /**
     * Null after a failed or empty load; on success it holds a new list, replaced on every load.
     */
    static List<VideoBean.ListBean> videoList;

     static LinearLayout videoLayout;
    /**
     * Counts downloads in state 100; it is static and is never reset in this class, so each load
     * adds to the earlier total.
     */
    static int downloadingCount = 0;
    String errorMessage;


    static TabLayout tabLayout;
    static ViewPager viewPager;
    static VideoPagerAdapter pagerAdapter;
    @Bind(R.id.tvVideoLine01) ImageButton tvVideoLine01;
    @Bind(R.id.tvVideoLine02) TextView tvVideoLine02;
    @Bind(R.id.tvVideoLine03) TextView tvVideoLine03;
    @Bind(R.id.flVideo) FrameLayout flVideo;


    /**
     * Receives the delayed message 0 that loadVideoList schedules; its messages are cleared in
     * onDestroy.
     */
    public Handler handler = new VideoCacheHandler(this);


    private void initVideoSdk() {
        // 初始化下载目录
        DownloadReporter.init(FileUtils.getVideoPath());
        // Turns on detailed logging in the video SDK's HTTP helper, which is a global static
        // setting.
        HttpUtil.LOG_LEVEL = HttpUtil.HttpLogLevel.DETAIL;
    }


    private void initViews() {
        tvVideoLine02.setText("视频课程");

        // The list layout is inflated without a parent, and its tab layout and pager are kept in
        // static fields.
        videoLayout = (LinearLayout) View.inflate(this, R.layout.include_video_list, null);
        tabLayout = (TabLayout) videoLayout.findViewById(R.id.tabLayout);
        viewPager = (ViewPager) videoLayout.findViewById(R.id.viewPager);

        VideoPagerLoader pagerLoader = new VideoPagerLoader(this,this);
        // The loader fills the whole frame.
        flVideo.addView(pagerLoader,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * Loads the course list for the user named in UserInfo with network-first caching. It returns
     * videoList, so a null result means the load failed, the response was empty or the server
     * reported an error.
     */
    final Object loadVideoList() {
        String userName = UserInfo.getInstance().username;
        String url = ApiUrls.getUrl(10021, userName);
        String result = CachedHttpClient.getInstance(this).loadString(CachePolicy.NetFirst, url);
        // Cleared first so that a failed load never leaves an older list in place.
        videoList = null;

        if (!TextUtils.isEmpty(result)) {
            try {
                VideoBean bean = VideoBean.objectFromData(result);
                // Error codes map to messages: noCourse has its own text, noUser and noRole share
                // one, and anything else gets a generic load-failure message.
                if (!bean.isSuccess()) {
                    String errorInfo = bean.getError();

                    if ("noCourse".equals(errorInfo)) {
                        errorMessage = "无对应课程!";
                    } else if ("noUser".equals(errorInfo)) {
                        errorMessage = "您尚未购买任何课程!";
                    } else if ("noRole".equals(errorInfo)) {
                        errorMessage = "您尚未购买任何课程!";
                    } else {
                        errorMessage = "加载菜单数据失败!";
                    }
                } else {
                    videoList = new ArrayList<>();
                    videoList.addAll(bean.getList());
                }
            } catch (Exception e) {
                LogUtils.logException(VideoActivity.class, e);
                // A response that cannot be parsed is removed from the cache, so a later
                // network-first load does not reuse it.
                CachedHttpClient.getInstance(this).removeCache(CachePolicy.NetFirst, url);


            }

            // Download counting runs only when the response was non-empty and the network is
            // available.
            if (NetworkChecker.isAvailable(this)) {
                List<DownloadInfo> downArray = VideoDbManager.getInstance(this).getAllDownloadInfos();
                if (downArray != null) {
                    for (DownloadInfo info : downArray) {
                        if (info.getState() == 100) {
                            downloadingCount++;
                        }
                    }
                }
                if (downloadingCount > 0) {
                    // With at least one active download, message 0 reaches the handler one second
                    // later.
                    handler.sendEmptyMessageDelayed(0, 1000);
                }


            }
        }

        return videoList;
    }

    /**
     * The back button finishes; the download button opens DownloadListActivity with
     * SELECT_DOWNLOAD set to 0.
     */
    @OnClick({R.id.tvVideoLine01, R.id.tvVideoLine03}) public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvVideoLine01:
                finish();
                break;
            case R.id.tvVideoLine03:
                Intent intent1 = new Intent();
                intent1.setClass(this, DownloadListActivity.class);
                intent1.putExtra("SELECT_DOWNLOAD", 0);
                startActivity(intent1);
                break;


        }

    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_video);
        // Must follow setContentView so the annotated views can be found, since initViews uses
        // them next.
        ButterKnife.bind(this);

        initVideoSdk();
        initViews();


    }


    @Override protected void onDestroy() {
        super.onDestroy();


        // Drops the pending delayed message so the handler does not act after the screen is gone.
        handler.removeCallbacksAndMessages(null);
    }

}
