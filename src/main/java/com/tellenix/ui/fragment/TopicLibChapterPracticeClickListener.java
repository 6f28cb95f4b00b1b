/*
 * Debounced click handler for one bound view: each click the base class lets through goes, with
 * its view, to TopicLibFragment.onClick, which the other TopicLib listeners share.
 */
package com.tellenix.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TopicLibChapterPracticeClickListener extends DebouncingOnClickListener {
    final TopicLibFragment$$ViewBinder binder;
    final TopicLibFragment fragment;

    TopicLibChapterPracticeClickListener(TopicLibFragment$$ViewBinder binder, TopicLibFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClick(view);
    }
}
