/*
 * Routes each accepted click to TopicCellFragment.onClick with the clicked view; the ButterKnife
 * DebouncingOnClickListener base drops repeated clicks that come before it re-enables.
 */
package com.tellenix.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TopicCellClickListener5 extends DebouncingOnClickListener {


    final TopicCellFragment$$ViewBinder viewBinder;
    final TopicCellFragment fragment;

    TopicCellClickListener5(TopicCellFragment$$ViewBinder binder, TopicCellFragment fragment) {
        super();
        this.viewBinder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onClick(view);
    }
}
