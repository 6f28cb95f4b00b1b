/*
 * The debouncing base class decides whether a click reaches doClick; the view then goes as it is
 * to MineFragment.onClick, the same method MineAgentClickListener calls, so that method sees both
 * views.
 */
package com.tellenix.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click handler that hands every click on its bound view straight to the fragment's
 * onClick.
 */
class MineMoreProductClickListener extends DebouncingOnClickListener {

    final MineFragment$$ViewBinder viewBinder;
    final MineFragment fragment;

    MineMoreProductClickListener(MineFragment$$ViewBinder binder, MineFragment fragment) {
        super();
        this.viewBinder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onClick(view);
    }
}
