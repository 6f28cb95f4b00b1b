/*
 * Closes the news list activity when the toolbar's navigation arrow is tapped.
 */
package com.tellenix.mvp.presenter.activity;

import android.view.View;

/**
 * The toolbar's back arrow closes the news list.
 */
class NavigationClickListener implements View.OnClickListener {
    final NewsListActivity activity;

    NavigationClickListener(NewsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
