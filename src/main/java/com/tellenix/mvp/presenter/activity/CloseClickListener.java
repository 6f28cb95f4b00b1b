/*
 * Click handler that calls finish on the NewsListActivity it was built with, closing that page on
 * every click.
 */
package com.tellenix.mvp.presenter.activity;

import android.view.View;

/**
 * 点击后关闭当前页面
 */
class CloseClickListener implements View.OnClickListener {
    final NewsListActivity activity;

    CloseClickListener(NewsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
