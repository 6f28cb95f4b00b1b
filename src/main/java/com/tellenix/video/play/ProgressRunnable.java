/*
 * Captures one progress step and delivers it later, to whatever listener the controller has at
 * that moment.
 */
package com.tellenix.video.play;

/**
 * Hands one progress step of the controller to its listener.
 */
class ProgressRunnable implements Runnable {
    final EverStarVideoPlayerControler controler;
    /**
     * progress is passed as the percent played, secProgress as the buffered percent.
     */
    final int progress;
    final int secProgress;
    final int position;
    final int duration;

    ProgressRunnable(EverStarVideoPlayerControler controler, int progress, int secProgress, int position, int duration) {
        this.controler = controler;
        this.progress = progress;
        this.secProgress = secProgress;
        this.position = position;
        this.duration = duration;
    }

    @Override
    public void run() {
        // The listener may have been replaced or removed since the step was posted.
        PlayerCallback listener = controler.listener;
        if (listener != null) {
            listener.onPlayProgress(progress, secProgress, position, duration);
        }
    }
}
