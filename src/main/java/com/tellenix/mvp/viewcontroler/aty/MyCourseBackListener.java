/*
 * Click handler that closes the course screen by finishing the controller's activity, which must
 * be a MyCourseActivity or the cast throws.
 */
package com.tellenix.mvp.viewcontroler.aty;

import android.view.View;

import com.tellenix.mvp.presenter.activity.MyCourseActivity;

class MyCourseBackListener implements View.OnClickListener{
    final MyCourseViewConntroler controller;

    MyCourseBackListener(MyCourseViewConntroler controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        ((MyCourseActivity) controller.activity).finish();
    }
}
