/*
 * Lists the chapters and videos of one course category in an expandable list and plays the item
 * tapped. newInstance packs the course detail, the selected category index and the videoInfo
 * object into arguments, and onCreateView reads them before setupViews uses them. A single-choice
 * dialog lets the user pick another category. Download updates arrive through EventBus into
 * downloadInfos, keyed by video id. For an item whose download is finished, onChildClick hands the
 * source a path from VideoFileUtil.getLocalPath and waits on DownloadNotifier before playing.
 */
package com.tellenix.ui.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tellenix.R;
import com.tellenix.bean.VideoDetail;
import com.tellenix.mvp.presenter.page.BasePresenterFragment;
import com.tellenix.ui.adapter.ChapterExpandableAdapter;
import com.tellenix.ui.view.BuyStatusView;
import com.tellenix.video.model.DownloadInfo;
import com.tellenix.video.util.DownloadNotifier;
import com.tellenix.video.util.VideoFileUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoListFragment extends BasePresenterFragment implements ExpandableListView.OnChildClickListener {


    @Bind(R.id.iv_category_icon)
    ImageView mIvCategoryIcon;
    @Bind(R.id.tv_category_title)
    TextView mTvCategoryTitle;
    @Bind(R.id.tv_chooseCategroy)
    TextView mTvChooseCategroy;
    @Bind(R.id.ll_top)
    LinearLayout mLlTop;
    @Bind(R.id.fl_bottom)
    FrameLayout mFlBottom;
    VideoDetail videoDetail;
    /**
     * Index into videoDetail.getVideos(), also preselected in the category dialog.
     */
    int currentIndex;
    fm.jiecao.jcvideoplayer_lib.ad videoInfo;
    BuyStatusView bottomView;
    com.tellenix.ui.adapter.ChapterExpandableAdapter adapter;
    ExpandableListView listView;
    /**
     * 视频id列表
     */
    ArrayList<String> videoIds;
    /**
     * Only ids listed in videoIds are stored; the main-thread EventBus handler replaces an entry
     * whenever a newer DownloadInfo arrives.
     */
    public ConcurrentHashMap<String, DownloadInfo> downloadInfos = new ConcurrentHashMap<>();

    /**
     * @param videoDetail  所有视频信息
     * @param currentIndex 当前正在播放课程的索引
     */
    public static VideoListFragment newInstance(fm.jiecao.jcvideoplayer_lib.ad videoInfo, VideoDetail videoDetail,
                                                int currentIndex) {
        Bundle args = new Bundle();
        VideoListFragment fragment = new VideoListFragment();
        // These keys must match the ones read in readArguments.
        args.putSerializable("VideoDetail", videoDetail);
        args.putInt("currentVideoListIndex", currentIndex);
        args.putSerializable("VideoInfo", videoInfo);
        fragment.setArguments(args);

        return fragment;
    }

    private void readArguments() {
        videoDetail = (VideoDetail) getArguments().getSerializable("VideoDetail");
        currentIndex = getArguments().getInt("currentVideoListIndex");
        videoInfo = (fm.jiecao.jcvideoplayer_lib.ad) getArguments().getSerializable("VideoInfo");
    }

    private void initListView() {
        // Built in code with a transparent background, no group indicator, no dividers or
        // overscroll effect, and CategoryGroupExpandListener told of each group expansion.
        listView = new ExpandableListView(getContext());
        listView.setOverScrollMode(ExpandableListView.OVER_SCROLL_NEVER);
        listView.setGroupIndicator(null);
        listView.setBackgroundColor(Color.argb(0, 0, 0, 0));
        listView.setChildDivider(new ColorDrawable(Color.TRANSPARENT));
        listView.setDividerHeight(0);
        listView.setOnGroupExpandListener(new CategoryGroupExpandListener(this));
    }

    @NonNull
    private void addHeaderView() {
        // Needs initListView to have run, since the header is added to listView; the three header
        // fields are reassigned from this header, replacing any that ButterKnife bound.
        View headView = View.inflate(context, 2130903179, null);
        mIvCategoryIcon = (ImageView) headView.findViewById(R.id.iv_category_icon);
        mTvCategoryTitle = (TextView) headView.findViewById(R.id.tv_category_title);
        mTvChooseCategroy = (TextView) headView.findViewById(R.id.tv_chooseCategroy);
        headView.setOnClickListener(new VideoListRefreshClickListener(this));
        listView.addHeaderView(headView);
    }

    /**
     * 显示科目选择框
     */
    final void showCategoryDialog() {
        List<VideoDetail.VideoCategory> categories = videoDetail.getVideos();
        // One name per category in getVideos order, so dialog positions match category indexes;
        // with three categories and currentIndex 1, the second name starts checked.
        String[] nameArray = new String[categories.size()];
        for (int i = 0; i < categories.size(); i++) {
            VideoDetail.VideoCategory category = categories.get(i);
            nameArray[i] = category.getParentName();
        }

        new AlertDialog.Builder(context).setTitle(context.getString(2131230982))
                .setSingleChoiceItems(nameArray, currentIndex, new CategoryDialogClickListener(this)).show();
    }

    /**
     * onChildClick reads this, so it must be set before any child is clicked.
     */
    VideoDetail.VideoCategory category;

    /**
     * 初始化界面
     */
    private void setupViews() {
        // initListView runs first so listView exists before the child-click listener is set;
        // currentIndex must be a valid category index for the title lookup.
        initListView();
        mTvCategoryTitle.setText(videoDetail.getVideos().get(currentIndex).getParentName());
        mLlTop.setVisibility(View.GONE);
        // The bottom frame is emptied before VideoListLoadTask is added, so repeated setup leaves
        // a single child.
        bottomView = new VideoListLoadTask(this, context);
        mFlBottom.removeAllViews();
        mFlBottom.addView(bottomView);

        listView.setOnChildClickListener(VideoListFragment.this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDownloadInfoChanged(DownloadInfo downInfo) {
        // Ids are compared without regard to case; updates for any other video are dropped, and an
        // id listed twice causes a second put and refresh.
        for (int i = 0; i < videoIds.size(); i++) {
            if (videoIds.get(i).equalsIgnoreCase(downInfo.getVideoId())) {
                downloadInfos.put(downInfo.getVideoId(), downInfo);
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 点击视频
     */
    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {

        // groupPosition picks the chapter in the current category, and childPosition picks the
        // video within it.
        VideoDetail.VideoCategory.ChaptersBean chaptersBean = category.getChapters().get(groupPosition);
        final VideoDetail.VideoCategory.ChaptersBean.VideoItemBean videoItemBean = chaptersBean.getVideos().get(childPosition);
        fm.jiecao.jcvideoplayer_lib.ad source = new fm.jiecao.jcvideoplayer_lib.ad(videoItemBean.getPolyvId(), videoItemBean.getTitle(), 0, videoItemBean.getAudition());
        source.e(videoItemBean.getRole());

        DownloadInfo downInfo = downloadInfos.get(videoItemBean.getPolyvId());
        Runnable run = new VideoPlayTask(this,source,videoItemBean) ;
        if (downInfo != null) {
            int state = downInfo.getState();
            // 400: 已下载完成，播放本地文件
            if (state == 400) {
                source.b(true);
                source.c(VideoFileUtil.getLocalPath(source.d()));
                // Playback is deferred: the task goes to DownloadNotifier.prepareLocal wrapped in
                // a UiThreadRunnable that also holds this fragment.
                DownloadNotifier.prepareLocal(source.d(), new UiThreadRunnable(this,run));
            } else {
                // An entry in any other state plays at once on the calling thread, as does a
                // missing entry below.
                run.run();
            }
        } else {
            run.run();
        }

        return true;
    }

    @OnClick({R.id.ll_top, R.id.tv_chooseCategroy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_top:
            case R.id.tv_chooseCategroy:
                showCategoryDialog();
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(2130903156, null);
        ButterKnife.bind(this, contentView);
        EventBus.getDefault().register(this);
        // Arguments are read after binding and registering but before setupViews, which depends on
        // videoDetail and currentIndex.
        readArguments();
        setupViews();
        return contentView;
    }

    @Override
    public void onDestroyView() {
        // Unbinding and unregistering pair with onCreateView, so no download events reach a
        // destroyed view.
        super.onDestroyView();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }
}
