/*
 * LoginListener for NewsDetailActivity whose start and completion callbacks are both empty, so the
 * result code and user passed on completion are ignored.
 */
package com.tellenix.ui.activity;

import com.umeng.comm.core.beans.CommUser;
import com.umeng.comm.core.login.LoginListener;

class NewsDetailLoginListener implements LoginListener {
    final NewsDetailActivity activity;

    NewsDetailLoginListener(NewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(int result, CommUser user) {

    }

    @Override
    public void onStart() {

    }
}
