/*
 * Animates the banner height in VideoFragment. On each frame, the animator's current Integer
 * becomes the banner's height, at full width.
 */
package com.tellenix.ui.fragment;

import android.animation.ValueAnimator;
import android.view.ViewGroup;
import android.widget.LinearLayout;

class VideoBannerAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
  final VideoFragment fragment;

  VideoBannerAnimatorListener(VideoFragment videoFragment) {
    fragment = videoFragment;
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animation) {
    // The cast needs an int-valued animator, such as one from ValueAnimator.ofInt.
    Integer value = (Integer) animation.getAnimatedValue();
    if (fragment.mBanner != null) {
      // New params are built on each frame, so any margins or weight the banner had go back to
      // their defaults. A banner that is not bound is skipped.
      fragment.mBanner.setLayoutParams(new LinearLayout.LayoutParams(
          new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, value)));
    }
  }
}
