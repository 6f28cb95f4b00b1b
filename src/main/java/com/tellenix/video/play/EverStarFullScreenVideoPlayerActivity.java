/*
 * Full-screen player activity built on JCFullScreenActivity. Callers start it through
 * startFullScreen or startDirectFullScreen, which pass the source, the player class and the
 * IsDirectScreen flag as extras. When b is an EverStarVideoPlayerControler, it posts ShowHintTask
 * ten seconds after creation. It also hands d_2.a().b to releaseOnPause whenever the activity
 * pauses.
 */
package com.tellenix.video.play;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;

import fm.jiecao.jcvideoplayer_lib.JCFullScreenActivity;
import fm.jiecao.jcvideoplayer_lib.ad;
import fm.jiecao.jcvideoplayer_lib.d_2;
import fm.jiecao.jcvideoplayer_lib.q;

public class EverStarFullScreenVideoPlayerActivity extends JCFullScreenActivity {

    private AlertDialog errorDialog;

    private void showHintDelayed() {
        if (b instanceof EverStarVideoPlayerControler) {
            // The delay is 10000 ms. The Handler is created on the thread that runs onCreate, so
            // the task runs on that thread.
            new Handler().postDelayed(new ShowHintTask(this), 10000l);
        }
    }

    /**
     * 跳过屏幕适配初始化,直接进入全屏
     */
    public static void startDirectFullScreen(Context context, ad source, Class<? extends q> videoPlayerClass) {
        Intent i = new Intent(context, EverStarFullScreenVideoPlayerActivity.class);
        i.putExtra(ad.class.getSimpleName(), source);
        i.putExtra("VideoPlayerClass", videoPlayerClass);
        i.putExtra("IsDirectScreen", true);
        context.startActivity(i);
    }

    public static void startFullScreen(Context context, ad source, Class<? extends q> videoPlayerClass) {
        Intent i = new Intent(context, EverStarFullScreenVideoPlayerActivity.class);
        i.putExtra(ad.class.getSimpleName(), source);
        i.putExtra("VideoPlayerClass", videoPlayerClass);
        // Differs from startDirectFullScreen only in this flag being false.
        i.putExtra("IsDirectScreen", false);
        context.startActivity(i);
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showHintDelayed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // 离开时释放播放器
        if (b instanceof EverStarVideoPlayerControler) {
            EverStarVideoPlayerControler videoControler = (EverStarVideoPlayerControler) b;

            videoControler.releaseOnPause(d_2.a().b);
        }
    }

}
