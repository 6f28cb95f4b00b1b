package com.tellenix.ui.widget;

import android.view.animation.Animation;

/**
 * Tells the PullRefreshView when one of its pull animations has run out.
 */
class PullRefreshAnimationListener implements Animation.AnimationListener {
    final PullRefreshView owner;

    PullRefreshAnimationListener(PullRefreshView owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        owner.onHeaderAnimationEnd();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
