/*
 * Replaces the presenter's items with the list parsed from a current-page response.
 */
package com.tellenix.mvp.presenter.newslist;

import com.tellenix.bean.NewsListFgtBean;
import com.tellenix.util.ResponseCallback;

// 加载当前页回调
class NewsListLoadCallback implements ResponseCallback {
    final NewsListFragmentPresenter presenter;

    NewsListLoadCallback(NewsListFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onErrorCode(int resCode) {

    }

    @Override
    public void onSuccess(String data) {
        // A null parse result leaves items untouched, while a bean with a null list empties items.
        // page is never changed here, and the bean is stored even when it is null.
        presenter.newsListBean = NewsListFgtBean.objectFromData(data);
        if (presenter.newsListBean != null) {
            presenter.items.clear();
            if (presenter.newsListBean.getList() != null) {
                presenter.items.addAll(presenter.newsListBean.getList());
            }
        }
    }
}
