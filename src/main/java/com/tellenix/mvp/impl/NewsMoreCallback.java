/*
 * Appends the next page of news to the presenter's list and advances its page counter; error codes
 * are ignored.
 */
package com.tellenix.mvp.impl;

import com.tellenix.bean.NewsFgtBean;
import com.tellenix.R;
import com.tellenix.util.LogUtils;
import com.tellenix.util.ResponseCallback;
import com.tellenix.util.ToastUtil;

class NewsMoreCallback implements ResponseCallback {
    final NewsPresenter presenter;

    NewsMoreCallback(NewsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onErrorCode(int errorCode) {

    }

    @Override
    public void onSuccess(String data) {
        try {
            NewsFgtBean newsFgtBean = NewsFgtBean.objectFromData(data);
            // An empty or missing list only shows a toast, so page stays put and the next loadMore
            // asks for the same page again.
            if (newsFgtBean == null || newsFgtBean.getList() == null || newsFgtBean.getList().isEmpty()) {
                ToastUtil.show(presenter.view.getContext().getApplicationContext().getString(R.string.tip_without_more_content));
                return;
            }
            presenter.newsData.getList().addAll(newsFgtBean.getList());
            // For example, with page at 1, loadMore asked for page 2; after the items are
            // appended, page becomes 2.
            presenter.page++;
        } catch (Exception e) {
            LogUtils.logException(NewsPresenter.class, e);
        }
    }
}
