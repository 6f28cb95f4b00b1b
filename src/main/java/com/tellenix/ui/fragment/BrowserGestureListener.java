/*
 * Toggles the fragment's bottom layout on each double tap. The parity of the fragment's clickCount
 * picks the show or the hide animation, and each double tap bumps the count, so the next one does
 * the opposite.
 */
package com.tellenix.ui.fragment;

import android.view.GestureDetector;
import android.view.MotionEvent;

class BrowserGestureListener extends GestureDetector.SimpleOnGestureListener {
    final BrowserFragment fragment;

    BrowserGestureListener(BrowserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {

        /**
         * 偶数 显示bottom
         * 奇数 隐藏bottom
         */

        if (fragment.clickCount % 2 == 0) {
            fragment.clickCount++;
            fragment.mLayoutBottom.startAnimation(fragment.showAnimation);
        } else {
            fragment.clickCount++;
            fragment.mLayoutBottom.startAnimation(fragment.hideAnimation);
        }

        // This returns the base class's result, which is false for SimpleOnGestureListener, so the
        // double tap is not reported as consumed.
        return super.onDoubleTap(e);
    }
}
