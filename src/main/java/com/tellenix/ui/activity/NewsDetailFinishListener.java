/*
 * Click listener that closes NewsDetailActivity by calling finish, whatever view was clicked.
 */
package com.tellenix.ui.activity;

import android.view.View;

class NewsDetailFinishListener implements View.OnClickListener {
    final NewsDetailActivity activity;

    NewsDetailFinishListener(
            NewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
