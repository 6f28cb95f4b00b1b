/*
 * Shows a list driven by a NewsPresenter and places an ExamCountdownView above it only when the
 * presenter reports offline content. The base fragment asks for data through getListData,
 * getPageData and getSearchData, which map to the presenter's load, load-more and refresh calls.
 * The matching loaded callbacks then hand the presenter to NewsListController to bind, append or
 * refresh the list. The presenter is created and its saved state restored in onViewCreated, and
 * createContentView passes the presenter field to the controller.
 */
package com.tellenix.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.tellenix.mvp.impl.NewsPresenter;
import com.tellenix.mvp.viewcontroler.impl.NewsListController;
import com.tellenix.ui.fragment.base.BaseFragment2;

public class ExamCountdownFragment extends BaseFragment2 {
    private NewsListController viewController;
    private NewsPresenter presenter;

    public static ExamCountdownFragment newInstance() {
        Bundle args = new Bundle();
        ExamCountdownFragment fragment = new ExamCountdownFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View createHeaderView() {
        // Returns null instead of a header when hasOfflineContent is false.
        return NewsPresenter.hasOfflineContent() ? new ExamCountdownView(context) : null;
    }


    @Override
    public View createContentView(LayoutInflater mInflater,
                                  ViewGroup mContainer, Bundle mSavedInstanceState) {
        viewController = new NewsListController(this,
                mInflater, 2130903143);
        viewController.initView(presenter);
        // BOTH lets the swipe layout start a refresh from the top edge and from the bottom edge.
        refreshLayout.setDirection(SwipyRefreshLayoutDirection.BOTH);
        return viewController.getRootView();
    }

    @Override
    public Object getListData() {
        return presenter.loadNews();
    }

    @Override
    public Object getPageData() {
        return presenter.loadMore();
    }

    @Override
    public Object getSearchData() {
        return presenter.refreshNews();
    }

    @Override
    protected void onListDataLoaded() {
        super.onListDataLoaded();
        viewController.bindAdapter(presenter);
    }

    @Override
    protected void onPageDataLoaded() {
        super.onPageDataLoaded();
        viewController.onMoreLoaded(presenter);
    }

    @Override protected void onSearchDataLoaded() {
        super.onSearchDataLoaded();
        viewController.onDataChanged(presenter);
    }

    @Override public void onLoadFinished() {
        super.onLoadFinished();
    }

    /**
     * Empty and without a super call, like onEmptyResult, onNetworkError and onNoMoreData below,
     * so the base class's handling of these events is not run.
     */
    @Override
    public void onLoadFailed() {
    }

    @Override
    protected void onEmptyResult() {
    }

    @Override
    public void onNetworkError() {
    }

    @Override
    public void onViewCreated(View view, @Nullable final Bundle savedInstanceState) {
        // restoreState receives the saved bundle, which Android passes as null on a first
        // creation.
        presenter = new NewsPresenter(this);
        presenter.restoreState(savedInstanceState);
    }

    @Override
    public void onNoMoreData() {
    }
}
