/*
 * Applies a page-1 refresh response: it either tells the user the list is already current or
 * replaces items with the fresh list.
 */
package com.tellenix.mvp.presenter.newslist;

import com.tellenix.R;
import com.tellenix.bean.NewsFgtBean.NewsItemBean;
import com.tellenix.bean.NewsListFgtBean;
import com.tellenix.util.ResponseCallback;
import com.tellenix.util.ToastUtil;

import java.util.List;

// 刷新
class NewsListRefreshCallback implements ResponseCallback {
    final NewsListFragmentPresenter presenter;

    NewsListRefreshCallback(NewsListFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onErrorCode(int resCode) {

    }

    @Override
    public void onSuccess(String data) {
        presenter.newsListBean = NewsListFgtBean.objectFromData(data);
        // A null bean or null list changes nothing, though the bean field is still overwritten by
        // the parse result.
        if (presenter.newsListBean != null && presenter.newsListBean.getList() != null) {
            List<NewsItemBean> list = presenter.newsListBean.getList();
            // 首条数据未变化时提示已是最新
            if (!presenter.items.isEmpty() && !list.isEmpty()
                    && presenter.items.get(0).getId() == list.get(0).getId()) {
                // Matching first ids leave items and page as they are, and the toast is skipped
                // when the fragment has no activity.
                if (presenter.getActivity() != null) {
                    ToastUtil.show(presenter.getActivity().getApplicationContext().getString(R.string.news_list_page_is_already_new));
                }
            } else {
                // Every other case, including an empty response or an empty current list, resets
                // page to 1 and replaces items, so an empty response clears the list.
                presenter.page = 1;
                presenter.items.clear();
                presenter.items.addAll(list);
            }
        }
    }
}
