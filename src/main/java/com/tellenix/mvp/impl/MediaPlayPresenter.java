/*
 * Presenter for the video playing screen. It loads course details for the price id carried in the
 * doorbell, chooses which video plays, checks for a finished local download and builds the
 * screen's tabs. loadData runs that whole chain and returns the tab list, or null on failure;
 * onCreate or setDoorBell must supply the doorbell first. Per-video play records live in
 * playInfoCache, which refreshLocalState fills from the video database and which the save and
 * encrypt tasks read once savePlayRecords and saveEncryptLog hand them to ThreadUtil.
 */
package com.tellenix.mvp.impl;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.util.Pair;
import android.text.TextUtils;

import com.tellenix.bean.VideoDetail;
import com.tellenix.bean.doorbell.BrowserSimpleFgtDoorBell;
import com.tellenix.bean.doorbell.MediaPlayDoorBell;
import com.tellenix.global.EverStarApplication;
import com.tellenix.mvp.impl.base.BasePresenter;
import com.tellenix.mvp.presenter.activity.MediaPlayActivity;
import com.tellenix.ui.fragment.BrowserSimpleFragment;
import com.tellenix.ui.fragment.CommentFragment;
import com.tellenix.ui.fragment.TeacherIntroduceFragment;
import com.tellenix.ui.fragment.VideoListFragment;
import com.tellenix.util.CachePolicy;
import com.tellenix.util.CachedHttpClient;
import com.tellenix.util.CollectionUtils;
import com.tellenix.util.LogUtils;
import com.tellenix.util.StringUtils;
import com.tellenix.util.ThreadUtil;
import com.tellenix.util.api.ApiUrls;
import com.tellenix.video.db.VideoDbManager;
import com.tellenix.video.model.DownloadInfo;
import com.tellenix.video.model.VideoPlayInfoBean;
import com.tellenix.video.util.DownloadNotifier;
import com.tellenix.video.util.VideoFileUtil;

import fm.jiecao.jcvideoplayer_lib.ad;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class MediaPlayPresenter extends BasePresenter<MediaPlayActivity> {
    /**
     * Keyed by the value of c() on a play info. It is package-visible so MediaPlaySaveLogTask and
     * MediaPlayEncryptLogTask can read it, and it is a concurrent map because it is shared with
     * those tasks.
     */
    ConcurrentHashMap<String, VideoPlayInfoBean> playInfoCache = new ConcurrentHashMap<>();

    /**
     * 课程详情
     */
    private VideoDetail videoDetail;
    /**
     * 界面导航信息
     */
    private MediaPlayDoorBell doorBell;
    /**
     * 视频播放信息
     */
    private ad playInfo;
    /**
     * 当前播放一级列表索引
     */
    private int currentIndex;
    /**
     * 界面Fragments
     */
    private ArrayList<Pair<String, Fragment>> tabs = new ArrayList<>();

    public MediaPlayPresenter(MediaPlayActivity view) {
        super(view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Reads the doorbell from the intent extra keyed by the class's simple name,
        // MediaPlayDoorBell. A missing extra leaves it null, and loadData needs it to be non-null.
        doorBell = (MediaPlayDoorBell) view.getIntent().getSerializableExtra(MediaPlayDoorBell.class.getSimpleName());

    }

    public void setVideoDetail(VideoDetail videoDetail) {
        this.videoDetail = videoDetail;
    }

    public void setDoorBell(MediaPlayDoorBell doorBell) {
        this.doorBell = doorBell;
    }

    public void setPlayInfo(ad playInfo) {
        this.playInfo = playInfo;
    }

    public VideoDetail getVideoDetail() {
        return videoDetail;
    }

    public ad getPlayInfo() {
        return playInfo;
    }

    /**
     * 获取或者创建{@link #playInfoCache}当前视频的播放信息
     */
    public VideoPlayInfoBean getOrCreatePlayInfoBean(ad currentPlayInfo) {
        // Returns the cached record when one exists. Otherwise it creates a record from the play
        // info's c() and d(), the doorbell's price id and the current time, then stores it so
        // later calls share the same record.
        VideoPlayInfoBean playInfoBean = playInfoCache.get(currentPlayInfo.c());
        if (playInfoBean == null) {
            playInfoBean = new VideoPlayInfoBean();
            playInfoBean.setVideoId(currentPlayInfo.c())
                    .setTitle(currentPlayInfo.d())
                    .setPriceId(doorBell.getPriceId())
                    .setUpdataTime(System.currentTimeMillis());
            playInfoCache.put(currentPlayInfo.c(), playInfoBean);
        }
        return playInfoBean;
    }

    public MediaPlayDoorBell getDoorBell() {
        return doorBell;
    }

    public ArrayList<Pair<String, Fragment>> getTabs() {
        return tabs;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    public ConcurrentHashMap<String, VideoPlayInfoBean> getPlayInfoCache() {
        return playInfoCache;
    }

    /**
     * Same lookup-or-create as getOrCreatePlayInfoBean, applied to the playInfo field, which must
     * already be set.
     */
    public VideoPlayInfoBean getCurrentPlayInfoBean() {
        VideoPlayInfoBean playInfoBean = playInfoCache.get(playInfo.c());
        if (playInfoBean == null) {
            playInfoBean = new VideoPlayInfoBean();
            playInfoBean.setVideoId(playInfo.c())
                    .setTitle(playInfo.d())
                    .setPriceId(doorBell.getPriceId())
                    .setUpdataTime(System.currentTimeMillis());
            playInfoCache.put(playInfo.c(), playInfoBean);
        }
        return playInfoBean;
    }

    /**
     * 加载课程详情
     *
     * @return 界面Tab列表，可直接用在ViewPager上；加载失败时为null
     */
    public Object loadData() {

        // Requires EverStarApplication.userInfo to be set, because its phone number is part of the
        // request URL.
        String url = ApiUrls.getVideoDetailUrl(doorBell.getPriceId(), EverStarApplication.userInfo.getPhoneNum());
        String json = CachedHttpClient.getInstance(view.getApplicationContext())
          .loadString(CachePolicy.NetFirst, url);
        // An empty or missing response ends loading with null before any parsing.
        if (StringUtils.isEmpty(json)) {
            return null;
        } else {
            try {
                // A parse exception is only logged and leaves videoDetail as it was, so the null
                // check below decides the result.
                videoDetail = VideoDetail.objectFromData(json);
            } catch (Exception e) {
                LogUtils.logException(MediaPlayActivity.class, e);
            }
        }
        if (videoDetail == null) {
            return null;
        } else {
            // Without a chosen video, playback starts at the first video found in category and
            // chapter order. With no video at all, loading fails.
            if (doorBell.getVideoInfo() == null) {
                // 未指定播放信息时默认播放第一个视频
                VideoDetail.VideoCategory.ChaptersBean.VideoItemBean videoItemBean = findFirstVideo();
                if (videoItemBean == null) {
                    return null;
                }
                // Builds the default play info from the first video's polyv id, its title, 0 and
                // its audition value, then passes its role to e().
                playInfo = new ad(videoItemBean
                        .getPolyvId(), videoItemBean
                        .getTitle(), 0, videoItemBean.getAudition()).e(videoItemBean.getRole());

            } else {
                playInfo = doorBell.getVideoInfo();
                //指定了播放视频，找到其所属的视频目录
                for (VideoDetail.VideoCategory videoCategory : videoDetail.getVideos()) {
                    List<VideoDetail.VideoCategory.ChaptersBean> chapters = videoCategory.getChapters();
                    // Categories without chapters are skipped, and so are chapters without videos.
                    if (CollectionUtils.isEmpty(chapters)) {
                        continue;
                    }
                    //遍历各级目录下的所有播放视频
                    for (VideoDetail.VideoCategory.ChaptersBean chaptersBean : chapters) {
                        List<VideoDetail.VideoCategory.ChaptersBean.VideoItemBean> videos = chaptersBean.getVideos();
                        if (CollectionUtils.isEmpty(videos)) {
                            continue;
                        }
                        for (VideoDetail.VideoCategory.ChaptersBean.VideoItemBean videoItemBean : videos) {
                            if (TextUtils.equals(videoItemBean.getPolyvId(), playInfo.c())) {
                                // There is no break, so if the video appears in several
                                // categories, the last one scanned sets the category id.
                                doorBell.setVideoCategoryId(videoCategory.getParentId());
                            }
                        }
                    }
                }
            }
            //判读当前播放视频是否有本地播放
            File playFile = new File(VideoFileUtil.getFilePath(playInfo.d()));
            DownloadInfo info = VideoDbManager.getInstance(view.getApplicationContext()).getDownloadInfo(playInfo
                    .c());

            // A download counts as local only when its record has state 400, the file exists and
            // the file is larger than 10,000,000 bytes. For example, a 9,500,000-byte file is not
            // treated as local.
            if (info != null && info.getState() == 400 && playFile.exists() && playFile.length() > 10000000L) {
                // The cache record is fetched or created in this branch, so a local video always
                // ends up with a record that has hasLocalPlay set, even if no record existed
                // before.
                playInfo.b(true);
                DownloadNotifier.decryptVideo(playInfo.d());

                //设置当前播放的本地文件路径
                playInfo.c(VideoFileUtil.getFilePath(playInfo.d()));
                getOrCreatePlayInfoBean(playInfo).setHasLocalPlay(true)
                        .setUpdataTime(System.currentTimeMillis())
                        .setTitle(playInfo.d());
            }
            // 找到当前播放章节的索引
            if (doorBell.getVideoCategoryId() != -1) {
                // A category id of -1 skips this search, and currentIndex keeps its previous value
                // (0 on a fresh presenter). Otherwise it becomes the position of the first
                // category with that parent id; for example, parent ids [7, 9, 12] with id 9 give
                // 1.
                for (int i = 0; i < videoDetail.getVideos().size(); ++i) {
                    VideoDetail.VideoCategory videoCategory = videoDetail.getVideos().get(i);
                    if (videoCategory.getParentId() == doorBell.getVideoCategoryId()) {
                        currentIndex = i;
                        break;
                    }
                }
            }
            // The video tab receives playInfo and currentIndex, so both must be final before this
            // call.
            return buildTabs();
        }
    }

    /**
     * Walks categories and then chapters in order, and returns the first video of the first
     * chapter that has any videos. It returns null when there are no categories or when every
     * chapter is empty.
     */
    private VideoDetail.VideoCategory.ChaptersBean.VideoItemBean findFirstVideo() {
        if (CollectionUtils.isEmpty(videoDetail.getVideos())) {
            return null;
        }
        for (VideoDetail.VideoCategory videoCategory : videoDetail.getVideos()) {
            List<VideoDetail.VideoCategory.ChaptersBean> chapters = videoCategory.getChapters();
            if (CollectionUtils.isEmpty(chapters)) {
                continue;
            }
            for (VideoDetail.VideoCategory.ChaptersBean chaptersBean : chapters) {
                List<VideoDetail.VideoCategory.ChaptersBean.VideoItemBean> videos = chaptersBean.getVideos();
                if (!CollectionUtils.isEmpty(videos)) {
                    return videos.get(0);
                }
            }
        }
        return null;
    }

    /**
     * 构建界面Tab列表
     */
    @Nullable
    private Object buildTabs() {
        // Cleared first because the same list object is reused and returned on every load.
        tabs.clear();
        VideoDetail.CourseBean courseBean = getVideoDetail().getCourse();

        // Tabs are added in a fixed order, each only when its data is present. Course introduction
        // needs a non-VIP detail with a course, teachers need a non-null list, videos need at
        // least one category, and comments need a course with a non-empty feed id. For example, a
        // VIP detail with teachers, videos and a feed id yields 名师介绍, 课程, 评价.
        if (!videoDetail.isVip() && courseBean != null) {
            BrowserSimpleFragment browserSimpleFragment = BrowserSimpleFragment.newInstance(new
                    BrowserSimpleFgtDoorBell(getVideoDetail().getBasepath() + courseBean.getUrl()));
            Pair<String, Fragment> pair = new Pair<>("课程介绍", browserSimpleFragment);
            tabs.add(pair);
        }
        List<VideoDetail.Teacher> teacherList = getVideoDetail().getTeaches();
        if (teacherList != null) {
            // An empty but non-null teacher list still adds the teacher tab.
            ArrayList<VideoDetail.Teacher> teachers = new ArrayList<>();
            teachers.addAll(teacherList);
            TeacherIntroduceFragment teacherIntroduce = TeacherIntroduceFragment.newInstance(getVideoDetail()
                    .getBasepath(), teachers);
            Pair<String, Fragment> pair = new
                    Pair<>("名师介绍", teacherIntroduce);
            tabs.add(pair);
        }

        List<VideoDetail.VideoCategory> videos = getVideoDetail().getVideos();
        //判断视屏列表是否为空
        if (videos != null && !videos.isEmpty()) {
            VideoListFragment videoListFragment = VideoListFragment.newInstance
                    (getPlayInfo(), getVideoDetail(), currentIndex);
            // 根据是否是试听课程设置标题
            Pair<String, Fragment> videoCategoryPair = new Pair<>(getVideoDetail().isVip() ? "课程" : "试听",
                    videoListFragment);
            tabs.add(videoCategoryPair);
        }

        //是否有评论
        if (courseBean != null && !TextUtils.isEmpty(courseBean.getFeedId())) {
            CommentFragment commentFragment = CommentFragment.newInstance(courseBean);
            Pair<String, Fragment> commentPair = new Pair<>("评价", commentFragment);
            tabs.add(commentPair);
        }
        // Returns the tabs field itself, typed as Object. It is never null here; only loadData's
        // earlier exits return null.
        return tabs;
    }

    /**
     * Replaces playInfoCache with the records the video database holds for the doorbell's price
     * id. Nothing happens while the details are missing or have no videos.
     */
    public void refreshLocalState() {
        if (videoDetail == null || CollectionUtils.isEmpty(videoDetail.getVideos())) {
            return;
        }
        ConcurrentHashMap<String, VideoPlayInfoBean> playInfos = VideoDbManager.getInstance(view.getApplicationContext
                ()).getVideoPlayInfosByPriceId(doorBell.getPriceId());
        playInfoCache.clear();
        playInfoCache.putAll(playInfos);


        //更新完播放记录后，需要获取当前该视频的播放进度
        if (doorBell.getVideoInfo() != null || playInfo == null) {
            return;
        }

        // A stored value is applied only when no video was chosen through the doorbell and
        // playInfo exists; in that case the record's position is passed to playInfo.c.
        VideoPlayInfoBean localPlayInfoBean = playInfoCache.get(playInfo.c());
        if (localPlayInfoBean != null) {
            playInfo.c(localPlayInfoBean.getPosition());
        }
    }

    /**
     * 保存播放记录
     */
    public void savePlayRecords() {
        // The save task reads the cache when it runs, not when it is handed to ThreadUtil.execute.
        ThreadUtil.execute(new MediaPlaySaveLogTask(this));
    }

    /**
     * 对下载的视频进行加密
     */
    public void saveEncryptLog() {
        // The encrypt task reads the same shared cache when it runs.
        ThreadUtil.execute(new MediaPlayEncryptLogTask(this));
    }
}
