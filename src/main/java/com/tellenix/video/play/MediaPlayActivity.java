/*
 * Opens the full-screen player for one MediaPlayBell by packing the bell and the ad built from it
 * into the launch Intent. onCreate reads both back. For a video whose role is not 1, onCreate
 * hangs a MediaPlayTrialListener on the controller. A local video goes through DownloadNotifier
 * twice: it is restored on a worker thread before the screen starts, and protected again when the
 * screen is destroyed.
 */
package com.tellenix.video.play;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tellenix.bean.doorbell.MediaPlayBell;
import com.tellenix.video.util.DownloadNotifier;
import com.tellenix.video.util.VideoFileUtil;

import fm.jiecao.jcvideoplayer_lib.ad;

/**
 * 旧版播放页面：全屏播放一个视频（MediaPlayBell）。本地文件播放前先恢复，离开页面时重新保护；
 * 没有完整权限的视频（role 不为 1）只能试看 audition 秒。
 */
public class MediaPlayActivity extends EverStarFullScreenVideoPlayerActivity {

    MediaPlayBell bell;
    ad source;

    /**
     * A local video is opened once its file has been restored, on a worker thread.
     */
    public static void start(Activity context, MediaPlayBell bell) {
        ad source = new ad(bell.getPolyvId(), bell.getTitle(), 0, bell.getAudition())
                .e(bell.getRole())
                .b(bell.isLocalPlay());
        if (bell.isLocalPlay()) {
            // Only a local video gets a file path on its ad, so the player reads it from disk
            // instead of streaming it.
            source.c(VideoFileUtil.getLocalPath(bell.getTitle()));
        }
        Intent intent = new Intent(context, MediaPlayActivity.class);
        intent.putExtra(MediaPlayBell.class.getSimpleName(), bell);
        intent.putExtra(ad.class.getSimpleName(), source);
        intent.putExtra("VideoPlayerClass", EverStarVideoPlayerControler.class);
        intent.putExtra("IsDirectScreen", true);
        // A local launch returns at once: MediaPlayLaunchTask starts the screen later, on the
        // worker thread, after decryptVideo has run.
        if (bell.isLocalPlay()) {
            DownloadNotifier.prepareLocal(bell.getTitle(), new MediaPlayLaunchTask(context, intent));
        } else {
            context.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extra keys are the simple class names, which must match the keys start() used, or
        // both fields stay null.
        bell = (MediaPlayBell) getIntent().getSerializableExtra(MediaPlayBell.class.getSimpleName());
        source = (ad) getIntent().getSerializableExtra(ad.class.getSimpleName());
        // The trial listener needs a non-null bell whose role is not 1 and a b that is an
        // EverStarVideoPlayerControler; any other case plays without a trial check.
        if (bell != null && bell.getRole() != 1 && b instanceof EverStarVideoPlayerControler) {
            ((EverStarVideoPlayerControler) b).setUserCustomListener(new MediaPlayTrialListener(this));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player was released in onPause; the restored file is protected again.
        if (bell != null && bell.isLocalPlay()) {
            DownloadNotifier.encryptVideo(bell.getTitle());
        }
    }
}
