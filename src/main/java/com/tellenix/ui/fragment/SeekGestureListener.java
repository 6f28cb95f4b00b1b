/*
 * Turns touch gestures over the player into control actions: a confirmed single tap toggles the
 * controls, a double tap shows them and calls resetHideTimer, and a mostly horizontal drag seeks.
 * onDown begins each gesture by capturing the current position and zeroing the accumulated scroll.
 * onScroll then adds each horizontal step to that total, so the seek target is measured from the
 * gesture's start rather than from the last seek.
 */
package com.tellenix.ui.fragment;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.tellenix.video.util.FileSizeFormatter;

class SeekGestureListener extends GestureDetector.SimpleOnGestureListener {
    final VideoPlayerFragment fragment;

    SeekGestureListener(VideoPlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {

        if (!fragment.controlsVisible) {
            fragment.setControlsVisibility(View.VISIBLE, true);
        }
        fragment.resetHideTimer();

        return super.onDoubleTap(e);

    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {

        return super.onDoubleTapEvent(e);
    }

    @Override
    public boolean onDown(MotionEvent e) {


        fragment.scrollDistance = 0;
        fragment.scrollStartPosition = fragment.videoPlayer.getCurrentPosition();

        return super.onDown(e);

    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {



        return super.onFling(e1, e2, velocityX, velocityY);
    }

    @Override
    public void onLongPress(MotionEvent e) {



        super.onLongPress(e);
    }

    /**
     * Steps where the vertical distance is larger are skipped; equal distances count as
     * horizontal, and the superclass result is returned either way.
     */
    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // 只处理横向滑动
        if (!(Math.abs(distanceY) > Math.abs(distanceX))) {



            if (!fragment.controlsVisible) {
                fragment.setControlsVisibility(View.VISIBLE, true);
            }

            /**
             * 横向滑动，根据横向滑动距离Dx计算应该调整到的播放位置progress
             * 假设视频时长Duration，屏幕宽度的3/4为W，滑动W即调整全程
             * 由于Dx/W = (P2 - P1) / Duration
             * 所以 P1 = P2 - Dx * Duration / W
             */
            fragment.scrollDistance += distanceX;
            float duration = fragment.videoPlayer.getDuration();
            final WindowManager wm = (WindowManager) fragment.getActivity().getSystemService(Context.WINDOW_SERVICE);
            final int width = wm.getDefaultDisplay().getWidth();
            // Worked example: on a 1080 px display adjustedWidth is 810; GestureDetector reports
            // distanceX as old minus new x, so an 81 px drag to the right makes scrollDistance
            // -81, and with duration 600000 the adjustment is -60000, moving the target 60000
            // forward.
            float adjustedWidth = width * 0.75f;

            float adjustment = fragment.scrollDistance * duration / adjustedWidth;
            float newPosition = fragment.scrollStartPosition - adjustment;
            // Clamped to the range 0 to duration, so a drag past either end stops at the start or
            // the end.
            newPosition = newPosition < 0 ? 0 : newPosition > duration ? duration : newPosition;

            fragment.videoPlayer.seekTo((int) newPosition);

            fragment.positionText.setText(FileSizeFormatter.format((int) newPosition));
            // Scaled by the seek bar's own maximum: with max 1000, position 150000 of 600000 gives
            // progress 250.
            int newProgress = (int) (fragment.seekBar.getMax() * newPosition / duration);
            fragment.seekBar.setProgress(newProgress);
        }


        return super.onScroll(e1, e2, distanceX, distanceY);

    }

    @Override
    public void onShowPress(MotionEvent e) {

        super.onShowPress(e);
    }

    /**
     * A double tap does not reach this method, so it only shows the controls and cannot hide them.
     */
    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {


        if (fragment.controlsVisible) {
            fragment.setControlsVisibility(View.GONE, false);
        } else {
            fragment.setControlsVisibility(View.VISIBLE, true);
        }
        return super.onSingleTapConfirmed(e);
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {

        return super.onSingleTapUp(e);
    }
}
