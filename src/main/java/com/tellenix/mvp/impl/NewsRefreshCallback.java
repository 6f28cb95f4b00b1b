/*
 * Handles a page-1 refresh. If the newest item's id matches the one already shown, it only toasts
 * that the news is current; otherwise it replaces the list contents and resets page to 1.
 */
package com.tellenix.mvp.impl;

import com.tellenix.bean.NewsFgtBean;
import com.tellenix.R;
import com.tellenix.util.LogUtils;
import com.tellenix.util.ResponseCallback;
import com.tellenix.util.ToastUtil;

import java.util.List;

class NewsRefreshCallback implements ResponseCallback {
    final NewsPresenter presenter;

    NewsRefreshCallback(NewsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onErrorCode(int errorCode) {

    }

    @Override
    public void onSuccess(String data) {
        try {
            NewsFgtBean newsFgtBean = NewsFgtBean.objectFromData(data);
            if (newsFgtBean == null) {
                return;
            }
            List<NewsFgtBean.NewsItemBean> newsItemBeen = newsFgtBean.getList();
            // Only the first items are compared. An empty response list makes get(0) throw, and
            // the catch logs it.
            if (newsItemBeen.get(0).getId() ==
                    presenter.newsData.getList().get(0).getId()) {
                ToastUtil.show(presenter.view.getActivity().getApplicationContext().getString(R.string
                        .tip_already_latest_news));
                return;
            }
            presenter.page = 1;
            // The list is emptied and refilled rather than extended, so items from later pages are
            // dropped.
            presenter.newsData.getList().clear();
            presenter.newsData.getList().addAll(newsItemBeen);
        } catch (Exception e) {
            LogUtils.logException(NewsPresenter.class, e);
        }
    }
}
