/*
 * Replaces the presenter's news data with the parsed response body. Error codes are ignored, and
 * parse exceptions are not caught here.
 */
package com.tellenix.mvp.impl;

import com.tellenix.bean.NewsFgtBean;
import com.tellenix.util.ResponseCallback;

class NewsLoadCallback implements ResponseCallback {
    final NewsPresenter presenter;

    NewsLoadCallback(NewsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onErrorCode(int errorCode) {

    }

    @Override
    public void onSuccess(String data) {
        presenter.newsData = NewsFgtBean.objectFromData(data);
    }
}
