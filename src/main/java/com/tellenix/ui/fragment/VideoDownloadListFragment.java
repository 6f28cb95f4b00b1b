/*
 * Shows one page of videos for a category, each row paired with its download state from the local
 * video database. loadData reads the page and queries the states into staging fields.
 * onFirstLoadSuccess and onRefreshSuccess then copy both into items and downloadInfos, the same
 * instances the adapter holds, so they are changed in place and never reassigned. DownloadInfo
 * events received through EventBus, registered in onCreate and unregistered in onDestroy, update
 * single rows.
 */
package com.tellenix.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.tellenix.bean.VideoDetailBean;
import com.tellenix.global.EverStarApplication;
import com.tellenix.ui.adapter.BaseRecyclerAdapter;
import com.tellenix.ui.adapter.VideoDetailAdapter;
import com.tellenix.ui.fragment.base.BaseRecyclerFragment;
import com.tellenix.util.CachePolicy;
import com.tellenix.util.CachedHttpClient;
import com.tellenix.util.LogUtils;
import com.tellenix.util.api.ApiUrls;
import com.tellenix.video.db.VideoDbManager;
import com.tellenix.video.model.DownloadInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoDownloadListFragment extends BaseRecyclerFragment {
    /**
     * categoryId and pageIndex build the list URL in loadData. They live only in fields, not in
     * the arguments bundle.
     */
    public int categoryId;
    public int pageIndex;
    /**
     * The same instance is handed to the adapter, so onRefreshSuccess refills it rather than
     * replacing it.
     */
    public ArrayList<VideoDetailBean.ListBean> items = new ArrayList<>();
    /**
     * Keyed by video id. Rows look up their state here, and events overwrite single entries.
     */
    public ConcurrentHashMap<String, DownloadInfo> downloadInfos = new ConcurrentHashMap<>();
    // The last page that loadData read and its download states, put into the lists above on the
    // main thread.
    private ArrayList<VideoDetailBean.ListBean> loadedItems = new ArrayList<>();
    private ConcurrentHashMap<String, DownloadInfo> loadedInfos = new ConcurrentHashMap<>();

    /**
     * Leaves categoryId and pageIndex at 0.
     */
    public VideoDownloadListFragment() {
    }

    public VideoDownloadListFragment(int categoryId, int pageIndex) {
        this.categoryId = categoryId;
        this.pageIndex = pageIndex;
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        return linearLayoutManager;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDownloadInfoChanged(DownloadInfo info) {
        for (int i = 0; i < items.size(); i++) {
            // Rows match on a case-insensitive comparison of polyv id and video id. Only the first
            // matching row is stored and redrawn. An info object with no matching row is dropped,
            // so it is not kept for later.
            if (items.get(i).getPolyvId().equalsIgnoreCase(info.getVideoId())) {
                downloadInfos.put(info.getVideoId(), info);
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        // Hands the adapter the same list and map that onRefreshSuccess and onDownloadInfoChanged
        // update.
        return new VideoDetailAdapter(items, downloadInfos);
    }

    @Override
    protected void onPreLoad() {
        super.onPreLoad();
    }

    /**
     * Always returns the last page read. An empty response, a parse failure or an empty page leaves
     * it and its download states untouched.
     */
    @Override
    public Object loadData() {
        // The URL combines the category, the current username and the page index.
        String videoListUrl = ApiUrls.getVideoListUrl(categoryId, EverStarApplication.userInfo.username, pageIndex);
        // With NetFirst, the response may come from the network or from the cache.
        String response = CachedHttpClient.getInstance(getActivity()).loadString(CachePolicy.NetFirst, videoListUrl);
        if (!TextUtils.isEmpty(response)) {
            VideoDetailBean items = null;
            try {
                items = VideoDetailBean.objectFromData(response);
            } catch (Exception e) {
                LogUtils.logException(VideoDownloadListFragment.class, e);
                // The cached copy for this URL is removed so that a later load does not parse the
                // same bad text again.
                CachedHttpClient.getInstance(getActivity()).removeCache(CachePolicy.NetFirst, videoListUrl);
            }
            // Both a null bean and a null list count as no data, so the staged page stays as it
            // was.
            List<VideoDetailBean.ListBean> list = items != null ? items.getList() : null;
            if (items != null && list != null && !list.isEmpty()) {
                // Download states are queried only for the new rows. onRefreshSuccess puts both in
                // place on the main thread, keeping the adapter's references.
                loadedItems = new ArrayList<>(list);
                // The database is asked only about the rows just read. The result replaces
                // loadedInfos as a whole, not merged.
                loadedInfos = VideoDbManager.getInstance(getActivity()).queryDownloadInfosByBeans(loadedItems);
            }
        }
        return loadedItems;
    }

    @Override
    protected void onFirstLoadSuccess() {
        // The first load takes the same path as a refresh.
        onRefreshSuccess();
    }

    @Override
    protected void onRefreshSuccess() {
        // Clearing before adding makes this a full replacement. For example, 10 old rows and 8 new
        // ones leave 8.
        items.clear();
        items.addAll(loadedItems);
        downloadInfos.clear();
        downloadInfos.putAll(loadedInfos);
        // The data is swapped before the base class runs, so whatever it does with the adapter
        // sees the new rows.
        super.onRefreshSuccess();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here pairs with the unregistration in onDestroy, so events reach this
        // fragment only while it exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
