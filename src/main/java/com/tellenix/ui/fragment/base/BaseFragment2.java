/*
 * onCreateView stacks the content container, a centred progress bar and a full-size error text in
 * one FrameLayout, and onActivityCreated starts the first load. startLoad sets the loading flag,
 * swaps those views and hands a BaseFragment2LoadTask to ThreadUtil.execute; loadInBackground
 * picks the data hook, and onLoadResult, on the main thread, swaps the views back and calls the
 * result hooks before onLoadFinished. The flags loading, loaded and firstLoadStarted tie these
 * steps together, and the last two are reset for each new view.
 */
package com.tellenix.ui.fragment.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.tellenix.enumerate.LoadingType;
import com.tellenix.enumerate.PageStatus;
import com.tellenix.mvp.presenter.view.BaseListView;
import com.tellenix.util.NetworkHelper;
import com.tellenix.util.ThreadUtil;

import java.util.List;
import java.util.Map;

/**
 * Base of the main screen's tab pages. It puts the subclass's content inside a pull-to-refresh
 * layout, runs the page's data load on a worker thread, and shows a progress view while the first
 * load runs and an error text (tap to retry) when it fails.
 * <p>
 * The tab pages were written against differently spelled hooks, so each hook here by default hands
 * on to its other spelling; a subclass overrides whichever one it uses:
 * <ul>
 * <li>content view: onCreateContentView, createContentView, createView (main thread)</li>
 * <li>data: loadData, getDataTag, getListData (worker thread); null, an empty List or an empty Map
 * means failure</li>
 * <li>fallback data when the load fails: getDefaultData, getEmptyData, getErrorData</li>
 * <li>success: onLoadSuccess, updateViews, onListDataLoaded (main thread)</li>
 * <li>error text: getErrorMessage, getTitle</li>
 * <li>lifecycle: onPageStart/onFragmentStart, onPageResume/onFragmentResume, onPagePause,
 * onPageStop/onFragmentStop, onPageDestroy, onPageShow/onShow, onPageHide/onHide</li>
 * </ul>
 * A pull at the top loads getSearchData (by default loadData again) and ends in onSearchDataLoaded;
 * a pull at the bottom loads getPageData and ends in onPageDataLoaded.
 */
public abstract class BaseFragment2 extends Fragment implements SwipyRefreshLayout.OnRefreshListener, BaseListView {

    /**
     * The host activity, under the names the subclasses use. Set in onAttach.
     */
    public Activity mContext;
    public Activity context;
    public Activity activity;

    /**
     * The pull-to-refresh layout around the content, under the names the subclasses use.
     */
    public SwipyRefreshLayout refreshLayout;
    public SwipyRefreshLayout mRefreshLayout;
    public SwipyRefreshLayout loadingView;

    /**
     * Either refreshLayout itself or the column holding the header above it; it is hidden and
     * shown as one, so a header disappears with the content during a first load.
     */
    private View contentContainer;
    private ProgressBar progressView;
    private TextView errorView;

    /**
     * True while a load runs; only one load runs at a time.
     */
    boolean loading;
    /**
     * True once a first load succeeded for the current view.
     */
    private boolean loaded;
    /**
     * Reset with loaded in onCreateView, so each new view gets exactly one automatic first load
     * from onActivityCreated.
     */
    private boolean firstLoadStarted;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Activity host = getActivity();
        this.mContext = host;
        this.context = host;
        this.activity = host;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Context ctx = inflater.getContext();
        ViewGroup.LayoutParams matchParent = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // A new view starts unloaded even if an earlier view of this fragment loaded, so its first
        // load shows the progress view.
        loaded = false;
        firstLoadStarted = false;

        // The refresh layout exists before the content hook runs, so the hook may configure it.
        refreshLayout = new SwipyRefreshLayout(ctx);
        mRefreshLayout = refreshLayout;
        loadingView = refreshLayout;
        // Only a top pull is enabled here; a bottom pull, and with it LoadingMore, reaches
        // onSwipeRefresh only if a subclass changes the direction.
        refreshLayout.setDirection(SwipyRefreshLayoutDirection.TOP);
        refreshLayout.setOnRefreshListener(this);

        View contentView = onCreateContentView(inflater, container, savedInstanceState);
        // The default content hooks return null, which leaves the refresh layout empty.
        if (contentView != null) {
            refreshLayout.addView(contentView, matchParent);
        }

        FrameLayout root = new FrameLayout(ctx);
        View headerView = createHeaderView();
        if (headerView == null) {
            contentContainer = refreshLayout;
        } else {
            LinearLayout column = new LinearLayout(ctx);
            column.setOrientation(LinearLayout.VERTICAL);
            column.addView(headerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            // Height 0 with weight 1 gives the refresh layout all the height the header leaves.
            column.addView(refreshLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
            contentContainer = column;
        }
        root.addView(contentContainer, matchParent);

        progressView = new ProgressBar(ctx);
        progressView.setVisibility(View.GONE);
        root.addView(progressView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        // Added last and sized to fill the root, it lies over everything else, so while shown a
        // tap anywhere on the page reaches the retry listener.
        errorView = new TextView(ctx);
        errorView.setGravity(Gravity.CENTER);
        errorView.setVisibility(View.GONE);
        errorView.setOnClickListener(new BaseFragment2RetryListener(this));
        root.addView(errorView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        return root;
    }

    /**
     * The first load starts here, after onCreateView and onViewCreated, so anything a subclass sets
     * up in onViewCreated exists when its data hook runs.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // firstLoadStarted stops a second automatic load if this runs again while the same view
        // exists.
        if (!firstLoadStarted && getView() != null) {
            firstLoadStarted = true;
            startLoad(LoadingType.FirstLoading, true);
        }
    }

    @Override
    public void onDestroyView() {
        // Cleared so the next view's first load is not turned away by a load started for this one.
        loading = false;
        super.onDestroyView();
    }

    // ---------------------------------------------------------------- loading

    /**
     * Starts a load of the given kind unless one is running. showProgress hides the content behind
     * the progress view until the load ends.
     */
    void startLoad(LoadingType type, boolean showProgress) {
        // A second request is dropped. A pull has already started the spinner, so for Refreshing
        // and LoadingMore it is stopped here; a dropped FirstLoading changes nothing on screen.
        if (loading) {
            if (type != LoadingType.FirstLoading && refreshLayout != null) {
                refreshLayout.setRefreshing(false);
            }
            return;
        }
        loading = true;
        // Only a first load calls onPreload and may show the progress view; with showProgress
        // false, as in reload after a success, the content stays visible.
        if (type == LoadingType.FirstLoading) {
            onPreload();
            if (showProgress) {
                errorView.setVisibility(View.GONE);
                contentContainer.setVisibility(View.GONE);
                progressView.setVisibility(View.VISIBLE);
                onShowLoading();
            }
        }
        // loading stays true until onLoadResult or onDestroyView clears it.
        ThreadUtil.execute(new BaseFragment2LoadTask(this, type));
    }

    /**
     * Runs the data hook of the load type; called on the worker thread.
     */
    Object loadInBackground(LoadingType type) {
        switch (type) {
            // Refresh and next-page data are returned as they are; only a first load has a
            // fallback.
            case Refreshing:
                return getSearchData();
            case LoadingMore:
                return getPageData();
            case FirstLoading:
            default:
                Object data = loadData();
                // Example: loadData returns an empty List, so resolveStatus gives Error; the
                // default getDefaultData chain ends in null, so the empty List itself is returned.
                // A subclass's non-null fallback is returned even if it too would count as an
                // error.
                if (resolveStatus(data) == PageStatus.Error) {
                    Object fallback = getDefaultData();
                    if (fallback != null) {
                        return fallback;
                    }
                }
                return data;
        }
    }

    /**
     * Null, an empty List or an empty Map is an error; anything else is a success.
     */
    static PageStatus resolveStatus(Object result) {
        if (result == null) {
            return PageStatus.Error;
        }
        // Only List and Map are checked for emptiness: an empty Set or an Integer 0 counts as
        // Success.
        if (result instanceof List && ((List) result).isEmpty()) {
            return PageStatus.Error;
        }
        if (result instanceof Map && ((Map) result).isEmpty()) {
            return PageStatus.Error;
        }
        return PageStatus.Success;
    }

    /**
     * Handles a finished load on the main thread. empty tells an empty result from a missing one.
     */
    void onLoadResult(LoadingType type, PageStatus status, boolean empty) {
        // Cleared before the view check, so a load that ends after its view is gone still frees
        // the next load; onLoadFinished is then not called.
        loading = false;
        // The view was destroyed while the load ran.
        if (getView() == null) {
            return;
        }
        switch (type) {
            case FirstLoading:
                // The progress view is visible only if this load showed it, so onHideLoading
                // follows only a matching onShowLoading.
                if (progressView.getVisibility() == View.VISIBLE) {
                    progressView.setVisibility(View.GONE);
                    onHideLoading();
                }
                // Content hidden by startLoad is shown again, and an error view left by an earlier
                // failure is cleared.
                if (status == PageStatus.Success) {
                    loaded = true;
                    errorView.setVisibility(View.GONE);
                    contentContainer.setVisibility(View.VISIBLE);
                    onLoadSuccess();
                } else {
                    // A failed reload keeps the content of an earlier success on screen.
                    if (!loaded) {
                        contentContainer.setVisibility(View.GONE);
                        // TextUtils.isEmpty covers both null and empty, so by default, with
                        // getTitle returning null, the built-in retry text is shown.
                        CharSequence message = getErrorMessage();
                        errorView.setText(TextUtils.isEmpty(message) ? "加载失败，点击重试" : message);
                        errorView.setVisibility(View.VISIBLE);
                    }
                    dispatchFailure(empty);
                }
                break;
            case Refreshing:
                // A failed refresh leaves the content and error view as they are and only runs the
                // failure hooks.
                if (status == PageStatus.Success) {
                    onSearchDataLoaded();
                } else {
                    dispatchFailure(empty);
                }
                break;
            case LoadingMore:
                // Any failed next-page load, empty or not, ends in onNoMoreData; the network check
                // and the failure hooks are not used.
                if (status == PageStatus.Success) {
                    onPageDataLoaded();
                } else {
                    onNoMoreData();
                }
                break;
            default:
                break;
        }
        // Runs after every load whose view still exists, failed ones included.
        onLoadFinished();
    }

    /**
     * An empty result is reported before network state is checked; since onEmptyResult and
     * onNetworkError default to onLoadFailed, a subclass overriding only onLoadFailed hears about
     * all three cases.
     */
    private void dispatchFailure(boolean empty) {
        if (empty) {
            onEmptyResult();
        } else if (!NetworkHelper.getInstance(getActivity()).isNetworkAvailable()) {
            onNetworkError();
        } else {
            onLoadFailed();
        }
    }

    /**
     * Loads the page again. Content already shown stays on screen while the load runs.
     */
    public void reload() {
        // Example: before any success loaded is false, so the progress view covers the page; after
        // one, the load runs with no progress view at all.
        startLoad(LoadingType.FirstLoading, !loaded);
    }

    /**
     * Calls onRetry, then loads the page again behind the progress view.
     */
    public void retry() {
        onRetry();
        // Unlike reload, this always shows the progress view, and onRetry runs before the load
        // starts so a subclass can reset its state first.
        startLoad(LoadingType.FirstLoading, true);
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        onSwipeRefresh(direction);
    }

    /**
     * A pull at the bottom loads the next page; any other pull refreshes the page.
     */
    public void onSwipeRefresh(SwipyRefreshLayoutDirection direction) {
        // SwipyRefreshLayout reports the direction of the pull; anything but BOTTOM counts as a
        // refresh.
        if (direction == SwipyRefreshLayoutDirection.BOTTOM) {
            startLoad(LoadingType.LoadingMore, false);
        } else {
            startLoad(LoadingType.Refreshing, false);
        }
    }

    // ---------------------------------------------------------------- content hooks

    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Each content hook hands on to the next; the chain ends in createView, which returns
        // null.
        return createContentView(inflater, container, savedInstanceState);
    }

    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createView(inflater, container, savedInstanceState);
    }

    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /**
     * A non-null view is shown above the refresh layout.
     */
    public View createHeaderView() {
        return null;
    }

    // ---------------------------------------------------------------- data hooks (worker thread)

    public Object loadData() {
        // Unless a subclass overrides one of these three, the chain returns null and every first
        // load fails.
        return getDataTag();
    }

    public Object getDataTag() {
        return getListData();
    }

    public Object getListData() {
        return null;
    }

    /**
     * Data of a pull-to-refresh; by default the page's data is loaded again.
     */
    public Object getSearchData() {
        // This goes through loadData directly, not loadInBackground's first-load branch, so a
        // failed refresh gets no fallback data.
        return loadData();
    }

    /**
     * Data of the next page; null means there is no more.
     */
    public Object getPageData() {
        // The default null makes every bottom pull end in onNoMoreData.
        return null;
    }

    /**
     * Used in place of a failed first load's data when not null.
     */
    public Object getDefaultData() {
        // The chain ends in getErrorData's null, which means no fallback.
        return getEmptyData();
    }

    public Object getEmptyData() {
        return getErrorData();
    }

    public Object getErrorData() {
        return null;
    }

    // ---------------------------------------------------------------- result hooks (main thread)

    protected void onPreload() {
    }

    public void onShowLoading() {
    }

    public void onHideLoading() {
    }

    protected void onLoadSuccess() {
        // Success hooks chain onLoadSuccess, updateViews, onListDataLoaded; a subclass overriding
        // an earlier one without calling super skips the later ones.
        updateViews();
    }

    protected void updateViews() {
        onListDataLoaded();
    }

    protected void onListDataLoaded() {
    }

    /**
     * A refresh that succeeded shows its data like a first load.
     */
    protected void onSearchDataLoaded() {
        // Only the hook runs; the views' visibility is left as it is.
        onLoadSuccess();
    }

    protected void onPageDataLoaded() {
    }

    /**
     * Called after every load; stops the refresh spinner.
     */
    public void onLoadFinished() {
        // A subclass that overrides this without calling super leaves the spinner running.
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
    }

    protected void onLoadFailed() {
    }

    protected void onEmptyResult() {
        onLoadFailed();
    }

    public void onNetworkError() {
        onLoadFailed();
    }

    public void onNoMoreData() {
    }

    protected void onRetry() {
    }

    /**
     * Text of the error view; null or empty shows a default text.
     */
    public CharSequence getErrorMessage() {
        // The chain ends in getTitle's null, which shows the default text.
        return getTitle();
    }

    public CharSequence getTitle() {
        return null;
    }

    // ---------------------------------------------------------------- lifecycle hooks

    @Override
    public void onStart() {
        super.onStart();
        // Each page hook runs after the matching super call, so the fragment is already in that
        // state when the hook runs.
        onPageStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        onPageResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // onPagePause and onPageDestroy have no second spelling to hand on to.
        onPagePause();
    }

    @Override
    public void onStop() {
        super.onStop();
        onPageStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        onPageDestroy();
    }

    /**
     * The pager tells the page when it becomes the shown tab or stops being it.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A pager may set the hint before the view exists; such calls reach neither onPageShow nor
        // onPageHide.
        if (getView() != null) {
            if (isVisibleToUser) {
                onPageShow();
            } else {
                onPageHide();
            }
        }
    }

    public void onPageStart() {
        onFragmentStart();
    }

    public void onFragmentStart() {
    }

    public void onPageResume() {
        onFragmentResume();
    }

    public void onFragmentResume() {
    }

    public void onPagePause() {
    }

    public void onPageStop() {
        onFragmentStop();
    }

    protected void onFragmentStop() {
    }

    public void onPageDestroy() {
    }

    public void onPageShow() {
        onShow();
    }

    public void onShow() {
    }

    protected void onPageHide() {
        onHide();
    }

    public void onHide() {
    }
}
