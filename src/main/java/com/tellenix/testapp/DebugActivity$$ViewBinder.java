/*
 * Binds DebugActivity's RecyclerView field by id for ButterKnife: bind looks the view up in source
 * and casts it, and unbind nulls the field so the activity stops holding the view.
 */
package com.tellenix.testapp;

import com.tellenix.R;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class DebugActivity$$ViewBinder<T extends DebugActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // This lookup is required, so a layout lacking this id makes bind fail rather than leaving the
    // field null.
    view = finder.findRequiredView(source, R.id.mRecyclerview, "field 'mRecyclerview'");
    target.mRecyclerview = finder.castView(view, R.id.mRecyclerview, "field 'mRecyclerview'");
  }

  @Override public void unbind(T target) {
    target.mRecyclerview = null;
  }
}
