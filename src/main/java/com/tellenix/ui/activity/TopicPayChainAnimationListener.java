/*
 * Chains animations on the topic pay screen: when the animation it is attached to ends, it starts
 * the activity's selectAnimation on the practice text view. Start and repeat events are ignored.
 */
package com.tellenix.ui.activity;

import android.view.animation.Animation;

class TopicPayChainAnimationListener implements Animation.AnimationListener {
    final com.tellenix.ui.activity.TopicPayActivity activity;

    TopicPayChainAnimationListener(TopicPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.mPracticeText.startAnimation(activity.selectAnimation);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationStart(Animation animation) {

    }
}
