/*
 * ViewPager calls transformPage for each page at every scroll step, with position 0 for the
 * centred page, -1 for one page to the left and 1 for one page to the right.
 */
package com.tellenix.ui.transformer;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Page turn of the question pager: the page moving left slides away as usual, the page coming
 * from the right rises from behind it, fading in and growing from three quarters of its size.
 */
public class DepthPageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.75f;

    @Override
    public void transformPage(View view, float position) {
        int pageWidth = view.getWidth();
        if (position < -1) {
            // Off screen to the left.
            view.setAlpha(0f);
        } else if (position <= 0) {
            // The page moving left: the default slide.
            view.setAlpha(1f);
            // Reset because the same view passes through the other branch as the user swipes back
            // and forth.
            view.setTranslationX(0f);
            view.setScaleX(1f);
            view.setScaleY(1f);
        } else if (position <= 1) {
            // The page coming in: held in place against the slide, fading and growing.
            view.setAlpha(1 - position);
            // Example: at position 0.5 the pager has moved the page half a width right; -0.5 ×
            // width cancels that, alpha is 0.5 and scale is 0.75 + 0.25 × 0.5 = 0.875.
            view.setTranslationX(pageWidth * -position);
            float scaleFactor = MIN_SCALE + (1 - MIN_SCALE) * (1 - Math.abs(position));
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);
        } else {
            // Off screen to the right.
            view.setAlpha(0f);
        }
    }
}
