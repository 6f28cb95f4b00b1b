/*
 * Builds a fragment's content view as a plain vertical RecyclerView and lets the presenter drive
 * it. The constructor makes the list the root view, initView attaches a vertical linear layout
 * manager, and bindAdapter wraps the presenter's news data in an adapter. The two change callbacks
 * only refresh that adapter, so they do nothing until bindAdapter has run.
 */
package com.tellenix.mvp.viewcontroler.impl;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.tellenix.mvp.impl.NewsPresenter;
import com.tellenix.mvp.viewcontroler.base.BaseViewController;
import com.tellenix.ui.adapter.NewsFgtAdapter;
import com.tellenix.ui.fragment.ExamCountdownFragment;
import com.tellenix.ui.widget.NewsFgtTopLayout;

public class NewsListController extends BaseViewController<ExamCountdownFragment, NewsPresenter> {


    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private NewsFgtAdapter adapter;
    private NewsFgtTopLayout topLayout;

    public NewsListController(@NonNull ExamCountdownFragment fragment, LayoutInflater layoutInflater, @LayoutRes int layoutId) {
        super(fragment, layoutInflater, layoutId);
        // Created in code from the inflater's context rather than inflated from layoutId, so the
        // list itself becomes rootView.
        recyclerView = new RecyclerView(this.layoutInflater.getContext());
        // Lets child views draw outside their own bounds; the overscroll glow is also turned off.
        recyclerView.setClipChildren(false);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        rootView = recyclerView;
    }

    @Override
    public void initView(NewsPresenter presenter) {
        layoutManager = new LinearLayoutManager(layoutInflater.getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
    }

    public void bindAdapter(NewsPresenter presenter) {
        // The adapter is built on whatever getNewsData returns; later updates reach the screen
        // only through the notify calls below.
        adapter = new NewsFgtAdapter(presenter.getNewsData());
        recyclerView.setAdapter(adapter);
    }

    public void onMoreLoaded(NewsPresenter presenter) {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            // After the refresh, smoothly scrolls the list down by 500 pixels so the user sees it
            // move toward the appended items.
            recyclerView.smoothScrollBy(0,500);
        }
    }

    public void onDataChanged(NewsPresenter presenter) {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
