/*
 * Handles the guide screen's start button: it opens Main2Activity from the guide's mActivity,
 * finishes the guide so that back does not return to it, and plays a left-push transition.
 */
package com.tellenix.ui.activity;

import android.view.View;

import com.tellenix.R;
import com.tellenix.mvp.presenter.activity.Main2Activity;

/**
 * 开始按键监听
 */
final class GuideStartClickListener implements View.OnClickListener {
    final GuideActivity activity;

    GuideStartClickListener(GuideActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        Main2Activity.start(activity.mActivity);
        activity.finish();
    /*
     * 跳出动画
     */
        activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);

    }
}
