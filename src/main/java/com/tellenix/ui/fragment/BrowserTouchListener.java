/*
 * Each touch event is fed to the fragment's gestureDetector before the callback check, so gestures
 * are detected whether or not the host listens.
 */
package com.tellenix.ui.fragment;

import android.view.MotionEvent;
import android.view.View;

import com.tellenix.callback.ScrollStateCallback;

/**
 * Lets the fragment's gesture detector see the page's touches; the page still gets them all. A
 * host screen that is a ScrollStateCallback hears when a touch on the page starts and when it
 * ends (a drag that the scrolling parent takes over ends here with ACTION_CANCEL).
 */
class BrowserTouchListener implements View.OnTouchListener {
    final BrowserFragment fragment;

    BrowserTouchListener(BrowserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        fragment.gestureDetector.onTouchEvent(event);
        // getActivity is read for every event; once the fragment is detached it returns null, the
        // instanceof test fails and no callback runs.
        if (fragment.getActivity() instanceof ScrollStateCallback) {
            ScrollStateCallback callback = (ScrollStateCallback) fragment.getActivity();
            // Masked actions ignore the pointer index, and ACTION_POINTER_DOWN or ACTION_MOVE call
            // nothing, so a second finger never sends a second start.
            int action = event.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                callback.onScrollStarted();
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                callback.onScrollStopped();
            }
        }
        return false;
    }
}
