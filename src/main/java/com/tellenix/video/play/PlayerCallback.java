/*
 * The only implementation shown, MediaPlayTrialListener, acts on onPlayProgress alone. Progress
 * reaches it through ProgressRunnable, which reads the controller's listener when it runs.
 */
package com.tellenix.video.play;

import fm.jiecao.jcvideoplayer_lib.ad;

/**
 * Listener of one EverStarVideoPlayerControler (setUserCustomListener). The controller tells it
 * when a video starts, stops at its end or fails, and passes every progress step on.
 */
public interface PlayerCallback {

    /**
     * Playback of the video is being started.
     */
    void onStart(ad video);

    /**
     * The video played to its end.
     */
    void onStop(ad video);

    /**
     * The player reported an error for the video.
     */
    void onError(ad video);

    /**
     * One progress step: percent played, buffered percent, position and duration in ms.
     */
    void onPlayProgress(int percent, int bufferPercent, int position, int duration);

    /**
     * MediaPlayTrialListener leaves this and the next two callbacks empty.
     */
    void onPlayPrepared(ad video);

    void onPlayPaused(ad video);

    void onPlayCompleted(ad video);
}
