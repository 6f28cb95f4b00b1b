/*
 * Login callback used by ExamListFragment.onResume: on start it posts ShowRefreshingRunnable to
 * show the pull-to-refresh spinner, and on finish it reloads the list through refresh().
 */
package com.tellenix.ui.fragment;

import android.os.Handler;

import com.tellenix.callback.LoginCallback;

class RefreshCallback extends LoginCallback {

    final ExamListFragment owner;

    RefreshCallback(ExamListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onStart() {
        super.onStart();
        //稍后显示下拉刷新的加载状态
        new Handler().postDelayed(new ShowRefreshingRunnable(this), 1);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        owner.refresh();
    }
}
