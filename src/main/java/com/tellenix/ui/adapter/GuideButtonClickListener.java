/*
 * Ends the guide screen. A tap on the start button opens Main2Activity, finishes the current
 * activity and applies a custom enter and exit animation pair.
 */
package com.tellenix.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.tellenix.R;
import com.tellenix.mvp.presenter.activity.Main2Activity;

class GuideButtonClickListener implements View.OnClickListener {
    final GuidePagerAdapter adapter;
    final ViewGroup container;

    GuideButtonClickListener(GuidePagerAdapter adapter, ViewGroup container) {
        this.adapter = adapter;
        this.container = container;
    }

    @Override
    public void onClick(View view) {
        // The container's context must be an Activity for the casts below.
        // overridePendingTransition follows finish so that the animation applies to this exit.
        Context context = this.container.getContext();
        Main2Activity.start(context);
        ((Activity) context).finish();
        ((Activity) context).overridePendingTransition(R.anim.anim_main_enter, R.anim.anim_login_exit);
    }
}
