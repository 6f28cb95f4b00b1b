/*
 * Pull-to-refresh news list fragment that loads one news category page by page into a single items
 * list shared with its adapter. Each load builds a news list URL from the category id, the user's
 * phone number and a page number. The response goes to a callback that changes items and page in
 * place: NewsListLoadCallback replaces items with the current page, NewsListRefreshCallback
 * reloads page 1, and NewsListMoreCallback appends the next page. createView must run before any
 * load, since it reads the category id.
 */
package com.tellenix.mvp.presenter.newslist;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.tellenix.bean.NewsFgtBean.NewsItemBean;
import com.tellenix.bean.NewsListFgtBean;
import com.tellenix.global.EverStarApplication;
import com.tellenix.ui.adapter.BaseRecyclerAdapter;
import com.tellenix.ui.adapter.NewsListAdapter;
import com.tellenix.ui.fragment.base.BaseRefreshListFragment;
import com.tellenix.util.CachePolicy;
import com.tellenix.util.CachedHttpClient;
import com.tellenix.util.api.ApiUrls;

import java.util.ArrayList;
import java.util.List;

public class NewsListFragmentPresenter extends BaseRefreshListFragment {

    NewsListFgtBean newsListBean;
    /**
     * loadNextPage asks for the page after this one, and its callback moves it on when that page
     * brings items. Only a refresh that replaces the list resets it.
     */
    int page = 1;
    List<NewsItemBean> items = new ArrayList<>();


    private String baseUrl = "http://www.edu-portal.example";
    private String categoryId;

    /**
     * The id is stored under "id" in the fragment arguments and read back in createView.
     */
    public static NewsListFragmentPresenter newInstance(@NonNull String id) {
        Bundle args = new Bundle();
        NewsListFragmentPresenter fragment = new NewsListFragmentPresenter();
        args.putString("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // categoryId is set only here, so the load methods, which put it into every URL, depend on
        // createView having run.
        categoryId = getArguments().getString("id");
        View view = super.createView(inflater, container, savedInstanceState);
        // Direction BOTH lets the refresh layout be swiped at the top and at the bottom of the
        // list.
        refreshLayout.setDirection(SwipyRefreshLayoutDirection.BOTH);

        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        return view;
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        // The adapter receives the same items list that the callbacks clear and fill, which holds
        // because items is never reassigned.
        return new NewsListAdapter(items, baseUrl);
    }

    @Override
    public Object loadCurrentPage() {

        // Requests the page held in page with a net-first cache policy. The returned value is
        // items itself, whose contents come from the callback and not from this call.
        String url = ApiUrls.getNewsListUrl("KUAIJICONGYE", categoryId, EverStarApplication.userInfo.getPhoneNum(), page);
        CachedHttpClient.getInstance(getContext().getApplicationContext()).loadWithCallback(CachePolicy.NetFirst, url, new NewsListLoadCallback(this));

        return items;
    }

    @Override
    public Object refreshPage() {
        // Refresh always asks for page 1 whatever page holds. The refresh callback resets page to
        // 1 only when it replaces the list.
        String url = ApiUrls.getNewsListUrl("KUAIJICONGYE", categoryId, EverStarApplication.userInfo.getPhoneNum(), 1);
        CachedHttpClient.getInstance(getContext().getApplicationContext()).refresh(CachePolicy.NetFirst, url, new NewsListRefreshCallback(this));
        return items;
    }

    @Override
    public Object loadNextPage() {
        // Example: with page at 1, this requests page 2; page becomes 2 once that page brings items.
        String url = ApiUrls.getNewsListUrl("KUAIJICONGYE", categoryId, EverStarApplication.userInfo.getPhoneNum(), page + 1);
        // Like refresh, this goes through CachedHttpClient.refresh with a net-first policy. page
        // stays unchanged when the next page is empty or cannot be parsed.
        CachedHttpClient.getInstance(getContext().getApplicationContext()).refresh(CachePolicy.NetFirst, url, new NewsListMoreCallback(this));
        return items;
    }
}
