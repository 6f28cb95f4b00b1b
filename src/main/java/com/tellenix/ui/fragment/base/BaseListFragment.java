/*
 * Builds a frame holding a top-pull SwipyRefreshLayout around an ExpandableListView, with a
 * centred empty text laid over it. A load starts only through refresh(), which can be reached from
 * a pull, from onActivityCreated or from the subclass. The loading flag, read and written on the
 * main thread, keeps loads to one at a time. BaseListFragmentLoadTask runs loadData off the main
 * thread, and BaseListFragmentResultTask brings the result back to onLoadResult. onLoadResult
 * redraws the list, shows or hides the empty text and calls onLoadFinished.
 */
package com.tellenix.ui.fragment.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.tellenix.util.ThreadUtil;

import java.util.List;
import java.util.Map;

/**
 * A pull-to-refresh expandable list. The subclass gives the adapter (createAdapter) over a list it
 * owns, and fills that list on a worker thread in its data hook; the list view is then told the
 * data changed, or an empty text shows when nothing came.
 * <p>
 * The list pages were written against two spellings of the hooks, so each hook by default hands
 * on to its other spelling: data loadData / loadSections, empty text getEmptyText /
 * getLoadingText, end of a load onLoadFinished / onSetTitle.
 * <p>
 * With autoLoad true (the default) the first load starts in onActivityCreated; a subclass that
 * loads from onResume through refresh() sets it false before calling super.onCreateView.
 */
public abstract class BaseListFragment extends Fragment implements SwipyRefreshLayout.OnRefreshListener {

    public SwipyRefreshLayout refreshLayout;
    public ExpandableListView listView;
    public BaseExpandableListAdapter adapter;
    public boolean autoLoad = true;

    private TextView emptyView;
    /**
     * True while a load runs; only one load runs at a time.
     */
    boolean loading;

    /**
     * The adapter of the list, built once per view.
     */
    public abstract BaseExpandableListAdapter createAdapter();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        refreshLayout = new SwipyRefreshLayout(inflater.getContext());
        refreshLayout.setDirection(SwipyRefreshLayoutDirection.TOP);
        refreshLayout.setOnRefreshListener(this);
        listView = new ExpandableListView(inflater.getContext());
        // createAdapter runs on every onCreateView, so a recreated view gets a new adapter and the
        // field drops the old one.
        adapter = createAdapter();
        listView.setAdapter(adapter);
        refreshLayout.addView(listView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        root.addView(refreshLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        emptyView = new TextView(inflater.getContext());
        emptyView.setGravity(Gravity.CENTER);
        emptyView.setVisibility(View.GONE);
        // Added after the refresh layout, so when visible it is drawn over the list.
        root.addView(emptyView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        return root;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A subclass that clears autoLoad starts its own loads; a refresh() reached before
        // onCreateView does nothing.
        if (autoLoad) {
            refresh();
        }
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        refresh();
    }

    /**
     * Loads the list again, showing the refresh spinner. Does nothing while a load runs.
     */
    public void refresh() {
        // refreshLayout is null until onCreateView has run, so an early call is dropped, not
        // queued; a pull during a running load is dropped too.
        if (loading || refreshLayout == null) {
            return;
        }
        // Set on the main thread before the task is queued, so a second pull in between already
        // sees it.
        loading = true;
        refreshLayout.setRefreshing(true);
        ThreadUtil.execute(new BaseListFragmentLoadTask(this));
    }

    /**
     * Shows a finished load on the main thread.
     */
    void onLoadResult(Object data) {
        // Cleared before the view check, so a load ending after the view is gone still lets the
        // next refresh() run.
        loading = false;
        // The view was destroyed while the load ran.
        if (getView() == null) {
            // Returning here also skips onLoadFinished and so onSetTitle for this load.
            return;
        }
        // The data hook filled the adapter's list in place, so the adapter is told after every
        // load, empty or not.
        adapter.notifyDataSetChanged();
        // Unlike BaseFragment2LoadTask, null counts as empty here, so an empty ArrayList and a
        // load that threw both show the empty text.
        boolean empty = data == null
                || (data instanceof List && ((List) data).isEmpty())
                || (data instanceof Map && ((Map) data).isEmpty());
        if (empty) {
            CharSequence text = getEmptyText();
            emptyView.setText(TextUtils.isEmpty(text) ? "还没有内容" : text);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
        onLoadFinished();
    }

    /**
     * Fills the adapter's list; called on a worker thread. The result is only checked for being
     * empty.
     */
    public Object loadData() {
        // With neither data hook overridden the result is null, so every load ends on the empty
        // text.
        return loadSections();
    }

    public Object loadSections() {
        return null;
    }

    /**
     * Text shown when a load brought nothing; null or empty shows a default text.
     */
    public CharSequence getEmptyText() {
        return getLoadingText();
    }

    public CharSequence getLoadingText() {
        return null;
    }

    /**
     * Called after every load; stops the refresh spinner, then lets the page set its title.
     */
    protected void onLoadFinished() {
        // An override that does not call super leaves the spinner running after the load.
        refreshLayout.setRefreshing(false);
        onSetTitle();
    }

    protected void onSetTitle() {
    }
}
