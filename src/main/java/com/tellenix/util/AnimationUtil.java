/*
 * Builds new, unstarted animations on every call: alpha fades, a brief press scale, and a property
 * animator on a view's alpha. Nothing is shared between calls, so callers may change the returned
 * objects freely.
 */
package com.tellenix.util;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

/**
 * Ready-made fade and click animations. Callers set repeat count and mode themselves.
 */
public class AnimationUtil {

    /**
     * Half a second, in milliseconds.
     */
    private static final long DEFAULT_DURATION = 500L;

    /** Fully visible to invisible over the default duration. */
    public static AlphaAnimation createAlphaAnimation() {
        return createAlphaAnimation(1f, 0f, DEFAULT_DURATION);
    }

    /** Fully visible to invisible over the given duration in milliseconds. */
    public static AlphaAnimation createAlphaAnimation(long durationMillis) {
        return createAlphaAnimation(1f, 0f, durationMillis);
    }

    /**
     * Alpha runs from 0, transparent, to 1, opaque. No fill-after is set, so the view goes back to
     * its own alpha when the animation ends.
     */
    public static AlphaAnimation createAlphaAnimation(float fromAlpha, float toAlpha, long durationMillis) {
        AlphaAnimation animation = new AlphaAnimation(fromAlpha, toAlpha);
        animation.setDuration(durationMillis);
        return animation;
    }

    public static AlphaAnimation fadeIn() {
        return createAlphaAnimation(0f, 1f, DEFAULT_DURATION);
    }

    public static AlphaAnimation fadeOut() {
        return createAlphaAnimation(1f, 0f, DEFAULT_DURATION);
    }

    /** A short press: shrinks a little and springs back. */
    public static Animation getClickAnimation() {
        // Pivots at half the view's own width and height, so the view shrinks toward its centre.
        ScaleAnimation animation = new ScaleAnimation(1f, 0.85f, 1f, 0.85f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(100L);
        // One reversed repeat plays the 100 ms shrink back out, about 200 ms in all, ending at
        // full size.
        animation.setRepeatCount(1);
        animation.setRepeatMode(Animation.REVERSE);
        return animation;
    }

    /** Fades the view in from transparent; each repeat runs back the other way. */
    public static ObjectAnimator createAnimator(View view) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);
        animator.setDuration(1000L);
        // Reverse mode only takes effect once the caller sets a repeat count. With none set, the
        // animator plays once, from 0 to 1 over one second.
        animator.setRepeatMode(ValueAnimator.REVERSE);
        return animator;
    }
}
