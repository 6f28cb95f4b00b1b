/*
 * Appends a next-page response to the presenter's items and advances page.
 */
package com.tellenix.mvp.presenter.newslist;

import com.tellenix.R;
import com.tellenix.bean.NewsListFgtBean;
import com.tellenix.util.ResponseCallback;
import com.tellenix.util.ToastUtil;

// 加载更多
class NewsListMoreCallback implements ResponseCallback {
    final NewsListFragmentPresenter presenter;

    NewsListMoreCallback(NewsListFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onErrorCode(int resCode) {

    }

    @Override
    public void onSuccess(String data) {
        NewsListFgtBean newsListBean = NewsListFgtBean.objectFromData(data);
        // Only a parsed, non-empty list is appended and moves page on, for example from 2 to 3. A
        // null bean, null list or empty list shows the no-more-data toast and leaves items and
        // page as they were.
        if (newsListBean!=null&&newsListBean.getList() != null && !newsListBean.getList().isEmpty()) {
            presenter.items.addAll(newsListBean.getList());
            presenter.page++;
        } else {
            ToastUtil.show(presenter.getString(R.string.loading_no_more_data));
        }
    }
}
