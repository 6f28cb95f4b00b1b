/*
 * Wires BaseRefreshFragment's load hooks to one subclass hook: the first load and a refresh both
 * call loadData. Every success, including a load-more, redraws the whole list with
 * notifyDataSetChanged. The view is a bare RecyclerView built in createView from the subclass's
 * layout manager and adapter, and the success hooks rely on that adapter.
 */
package com.tellenix.ui.fragment.base;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tellenix.mvp.presenter.page.BaseRefreshFragment;
import com.tellenix.ui.adapter.BaseRecyclerAdapter;

/**
 * A pull-to-refresh RecyclerView page on top of BaseRefreshFragment. The subclass gives the
 * layout manager and the adapter, and fills the adapter's data on a worker thread in loadData; a
 * first load and a refresh both run loadData, and each success redraws the list.
 */
public abstract class BaseRecyclerFragment extends BaseRefreshFragment {
    public RecyclerView recyclerView;
    public BaseRecyclerAdapter adapter;

    public abstract RecyclerView.LayoutManager createLayoutManager();

    public abstract BaseRecyclerAdapter createAdapter();

    /**
     * Loads the page's data; called on a worker thread. Null, an empty List or an empty Map counts
     * as a failure.
     */
    public abstract Object loadData();

    /**
     * Called on the main thread just before the first load starts.
     */
    protected void onPreLoad() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // BaseRefreshFragment starts the first load at the end of onCreateView.
        if (loadOnCreateView) {
            // Called only when loadOnCreateView is set, and before super.onCreateView, so nothing
            // that call builds exists yet.
            onPreLoad();
        }
        return super.onCreateView(inflater, parent, savedInstanceState);
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstaceState) {
        return createView(inflater, parent, savedInstaceState);
    }

    /**
     * Builds the RecyclerView with the subclass's layout manager and adapter.
     */
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Every call builds a new RecyclerView, layout manager and adapter and replaces both
        // fields, so a reference kept to an older adapter no longer points at the one shown.
        recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(createLayoutManager());
        adapter = createAdapter();
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }

    /**
     * The first load and a refresh both go to loadData and so produce the same data;
     * BaseRefreshListFragment separates them.
     */
    @Override
    public Object loadFirstData() {
        return loadData();
    }

    @Override
    public Object loadRefreshData() {
        return loadData();
    }

    @Override
    protected void onFirstLoadSuccess() {
        // adapter must already have been set by createView; notifyDataSetChanged rebinds every
        // visible row instead of animating single changes.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onRefreshSuccess() {
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onLoadMoreSuccess() {
        adapter.notifyDataSetChanged();
    }

    /**
     * Null keeps BaseRefreshFragment's default empty text.
     */
    @Override
    public CharSequence getEmptyMessage() {
        return null;
    }
}
