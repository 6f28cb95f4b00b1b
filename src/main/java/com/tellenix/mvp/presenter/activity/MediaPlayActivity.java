/*
 * Plays a course's videos and offers consulting, buying and sharing actions around the player. A
 * MediaPlayPresenter holds the door-bell data, the playing item and per-video position records,
 * and a MediaPlayViewcontroler owns the player control and layout. handlePlay either resumes the
 * current item, switches to a new source, or shows a Snackbar while the player is busy. EventBus
 * messages update play progress and, after a matching successful order, drop the cached order
 * response and release playback on the UI thread. Pausing releases the player and saves play
 * records.
 */
package com.tellenix.mvp.presenter.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.view.View;

import com.tellenix.R;
import com.tellenix.bean.VideoDetail;
import com.tellenix.bean.doorbell.MediaPlayDoorBell;
import com.tellenix.bean.eventbusmsg.OrderMessage;
import com.tellenix.global.EverStarApplication;
import com.tellenix.mvp.impl.MediaPlayPresenter;
import com.tellenix.mvp.presenter.page.BasePresenterActivity;
import com.tellenix.mvp.viewcontroler.aty.MediaPlayViewcontroler;
import com.tellenix.ui.widget.DialogHelper;
import com.tellenix.util.api.ApiUrls;
import com.tellenix.util.CachedHttpClient;
import com.tellenix.util.CachePolicy;
import com.tellenix.util.StringUtils;
import com.tellenix.video.model.VideoPlayInfoBean;
import com.tellenix.video.play.EverStarVideoPlayerControler;

import fm.jiecao.jcvideoplayer_lib.ad;
import fm.jiecao.jcvideoplayer_lib.d_2;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MediaPlayActivity extends BasePresenterActivity<MediaPlayPresenter, MediaPlayViewcontroler>
        implements View.OnClickListener {
    /**
     * Set to true in onPause; it is not reset in this class.
     */
    boolean paused;
    boolean ignoreProgress;
    MediaPlayViewcontroler viewController;
    MediaPlayPresenter presenter;

    /**
     * The door bell goes in as an extra keyed by its class's simple name.
     */
    public static void start(Activity context, MediaPlayDoorBell doorBell) {
        Intent intent = new Intent(context, MediaPlayActivity.class);
        intent.putExtra(MediaPlayDoorBell.class.getSimpleName(), doorBell);
        context.startActivity(intent);
    }

    public Object getPlayData() {
        // Loads first, then refreshes local state, and returns what was loaded before the refresh.
        Object object = presenter.loadData();
        presenter.refreshLocalState();
        return object;
    }

    /**
     * Runs on a background thread; only the cache removal happens here, and the player release is
     * posted to the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onOrderMessage(OrderMessage orderMessage) {
        // Acts only when the order's product id equals the door bell's price id and the status is
        // Success.
        if (orderMessage != null && orderMessage.getProduceId().equals(presenter.getDoorBell().getPriceId())
                && orderMessage.getStatus() == OrderMessage.Status.Success) {
            String orderUrl = ApiUrls.buildOrderUrl(presenter.getDoorBell().getPriceId(),
                    EverStarApplication.userInfo.getPhoneNum());
            CachedHttpClient client = CachedHttpClient.getInstance(this.getApplicationContext());
            // Drops the NetFirst cache entry for this user's order URL, so the next request does
            // not get the cached pre-purchase response.
            client.removeCache(CachePolicy.NetFirst, orderUrl);
            runOnUiThread(new PlaybackReleaseTask(this));
        }
    }

    public void setPlayerListener(EverStarVideoPlayerControler videoPlayerControl) {
        videoPlayerControl.setUserCustomListener(new PlayProgressListener(this));
    }

    /**
     * No thread mode is given, so EventBus delivers this on the posting thread. It writes the
     * event's values into the current play info bean.
     */
    @Subscribe
    public void onProgressEvent(ad playInfo) {
        presenter.getCurrentPlayInfoBean().setPosition(playInfo.e()).setDuration(playInfo.a());
    }

    public MediaPlayPresenter getPresenter() {
        return presenter;
    }

    /**
     * 处理播放请求
     *
     * @param videoInfo 要播放的视频
     * @return true : 已切换并开始播放该视频; false : 其他情况
     */
    public boolean handlePlay(ad videoInfo) {
        // Stays false unless the new-source branch below starts playback.
        boolean onPlay = false;
        VideoPlayInfoBean videoPlayInfoBean = presenter.getOrCreatePlayInfoBean(videoInfo);
        // Copies the saved position and duration back into the request, so a video reopened later
        // carries its stored progress.
        videoInfo.c(videoPlayInfoBean.getPosition()).a(videoPlayInfoBean.getDuration());
        videoPlayInfoBean.setHasLocalPlay(videoInfo.g());
        final EverStarVideoPlayerControler videoPlayerControl = viewController.getPlayerControl();
        videoPlayerControl.setPosition(videoPlayInfoBean.getPosition());
        videoPlayerControl.setPosition(videoPlayInfoBean.getPosition());
        // Same item as the one already set: it is clicked again only when the player state is 5 or
        // 0, and otherwise the user is told it is already playing. The result is false in both
        // cases.
        if (videoInfo.equals(presenter.getPlayInfo())) {
            if (videoPlayerControl.getCurrentState() == 5
                    || videoPlayerControl.getCurrentState() == 0) {
                videoPlayerControl.t.performClick();
            } else {
                Snackbar.make(viewController.getPlayerContainer(), "当前课程正在播放中", Snackbar.LENGTH_SHORT).show();
            }
        } else if (videoPlayerControl
                .couldPlay(d_2.a().b)) {
            videoPlayerControl.playSource(videoInfo);
            presenter.setPlayInfo(videoInfo);
            viewController.requestVideo(videoInfo.c());
            videoPlayerControl.t.performClick();
            onPlay = true;
        } else {
            Snackbar.make(viewController.getPlayerContainer(), "正在加载中...", Snackbar.LENGTH_SHORT).show();
        }
        return onPlay;
    }


    @Override
    public void finish() {
        // Releases the player before the activity finishes.
        viewController.getPlayerControl().safeRelease(d_2.a().b);
        super.finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_qq_consult:
                String cs = EverStarApplication.userInfo.getCs();
                // Falls back to the default_cs string when the user's cs value is empty.
                if (StringUtils.isEmpty(cs)) {
                    cs = this.getString(R.string.default_cs);
                }
                String title = "QQ咨询";
                String message = "与QQ：" + cs + "咨询";
                message = StringUtils.styleText(message, getResources().getColor(R.color.blue));
                DialogHelper.showRunnableDialog(this, R.drawable.person, title, message, "咨询", "放弃",
                        new ShowMessageTask(this, cs));
                break;
            case R.id.ll_tel_consult:
                String phonePrompt = this.getString(R.string.everstar_group_tel);
                DialogHelper.showCallDialog(this, phonePrompt, EverStarApplication.userInfo.getPhone());
                break;
            case R.id.ll_buy:
                // PurchaseOrderTask is handed to DialogHelper.runIfLoggedIn.
                DialogHelper.runIfLoggedIn(this, new PurchaseOrderTask(this));
                break;
            case R.id.ivFirst:
                finish();
                break;
            case R.id.ivSecond:
                VideoDetail.CourseBean courseBean = presenter.getVideoDetail().getCourse();
                DialogHelper.showShareSheet(this, courseBean.getSurl(), courseBean.getStitle(), R.drawable.niubi_icon, 4);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The presenter is restored from the bundle before the view controller binds to it.
        presenter = new MediaPlayPresenter(this);
        presenter.restoreState(bundle);
        viewController = new MediaPlayViewcontroler(this, R.layout.activity_media_play);
        viewController.bindData(presenter);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the bus before the encrypt log is saved.
        EventBus.getDefault().unregister(this);
        presenter.saveEncryptLog();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases the player on every pause, then saves play records so positions survive leaving
        // the screen.
        viewController.getPlayerControl()
                .releaseOnExit(d_2.a()
                        .b);
        presenter.savePlayRecords();
        paused = true;
    }

}
