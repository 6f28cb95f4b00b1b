/*
 * Presenter for a paged news list. loadNews requests the current page, refreshNews re-requests
 * page 1 when items are already shown, and loadMore requests the next page, each through
 * CachedHttpClient with a network-first policy. The response callbacks replace, refresh or extend
 * newsData and move page, while each method returns whatever list newsData holds when it returns.
 * It also records whether bundled offline content exists.
 */
package com.tellenix.mvp.impl;

import android.os.Bundle;

import com.tellenix.bean.NewsFgtBean;
import com.tellenix.global.EverStarApplication;
import com.tellenix.mvp.impl.base.BaseListPresenter;
import com.tellenix.mvp.presenter.view.BaseListView;
import com.tellenix.util.CachePolicy;
import com.tellenix.util.CachedHttpClient;
import com.tellenix.util.api.ApiUrls;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class NewsPresenter<News2Fragment> extends BaseListPresenter {
    NewsFgtBean newsData;
    /**
     * The 1-based page last merged into newsData. A refresh resets it to 1, and each non-empty
     * load-more raises it by one.
     */
    int page = 1;
    private boolean loaded;

    public NewsPresenter(BaseListView view) {
        super(view);
    }

    /**
     * 检测是否有离线内容
     */
    public static boolean hasOfflineContent() {
        // The asset only needs to open; any IOException, including a missing file, leaves the
        // result false.
        boolean hasOfflineContent = false;
        try {
            EverStarApplication.getApp().getAssets().open
                    ("kaoshidagang" + File.separator + "00.html");
            hasOfflineContent = true;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return hasOfflineContent;
    }

    public NewsFgtBean getNewsData() {
        return newsData;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

    }

    public void setNewsData(NewsFgtBean newsData) {
        this.newsData = newsData;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * 刷新新闻列表
     *
     * @return 新闻列表数据
     */
    public Object loadNews() {
        String url = ApiUrls.getNewsUrl("KUAIJICONGYE", EverStarApplication
                .userInfo.getPhoneNum(), page);
        CachedHttpClient.getInstance(view.getContext().getApplicationContext()).loadWithCallback(CachePolicy
                .NetFirst, url, new NewsLoadCallback(this));
        // Null until some response has set newsData.
        List<NewsFgtBean.NewsItemBean> newsItemBeanList = newsData == null ? null : newsData.getList();

        //看有没有离线内容
        loaded = hasOfflineContent();
        return newsItemBeanList;
    }

    /**
     * 刷新新闻列表
     *
     * @return 新闻列表
     */
    public Object refreshNews() {
        // With nothing shown there is no first item for NewsRefreshCallback to compare against, so
        // this falls back to loadNews.
        if (newsData != null && newsData.getList() != null && !newsData.getList().isEmpty()) {
            String url = ApiUrls.getNewsUrl("KUAIJICONGYE", EverStarApplication.userInfo.getPhoneNum(), 1);
            CachedHttpClient.getInstance(view.getContext().getApplicationContext())
                    .refresh(CachePolicy.NetFirst, url, new NewsRefreshCallback(this));
            List<NewsFgtBean.NewsItemBean> list = newsData == null ? null : newsData.getList();
            return list;
        } else {
            return loadNews();
        }

    }

    /**
     * 加载更多新闻
     *
     * @return 新闻列表
     */
    public Object loadMore() {
        // Asks for page + 1; page itself only moves when NewsMoreCallback receives a non-empty
        // list.
        String url = ApiUrls.getNewsUrl("KUAIJICONGYE", EverStarApplication.userInfo
                .getPhoneNum(), page + 1);
        CachedHttpClient.getInstance(view.getContext().getApplicationContext()).loadWithCallback(CachePolicy
                .NetFirst, url, new NewsMoreCallback(this));
        return newsData == null ? null : newsData.getList();
    }

}
