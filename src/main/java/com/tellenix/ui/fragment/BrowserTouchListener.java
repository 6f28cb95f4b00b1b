package com.tellenix.ui.fragment;

import android.view.MotionEvent;
import android.view.View;

/**
 * Lets the fragment's gesture detector see the page's touches; the page still gets them all.
 */
class BrowserTouchListener implements View.OnTouchListener {
    final BrowserFragment fragment;

    BrowserTouchListener(BrowserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        fragment.gestureDetector.onTouchEvent(event);
        return false;
    }
}
