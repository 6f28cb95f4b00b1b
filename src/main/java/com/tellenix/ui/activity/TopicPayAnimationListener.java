/*
 * Tracks whether an animation on the topic pay screen is running by setting the activity's
 * animating flag to true when it starts and to false when it ends; repeats change nothing.
 */
package com.tellenix.ui.activity;

class TopicPayAnimationListener implements android.view.animation.Animation.AnimationListener {
  final com.tellenix.ui.activity.TopicPayActivity activity;

  TopicPayAnimationListener(com.tellenix.ui.activity.TopicPayActivity activity) {
    this.activity = activity;
  }

  @Override public void onAnimationEnd(android.view.animation.Animation animation) {
    activity.animating = false;
  }

  @Override public void onAnimationRepeat(android.view.animation.Animation animation) {
  }

  @Override public void onAnimationStart(android.view.animation.Animation animation) {
    activity.animating = true;
  }
}
