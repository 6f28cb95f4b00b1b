/*
 * Binds MainActivity's views for ButterKnife: bind finds the required view under a resource id,
 * casts it and stores it in mUserIconMain, and unbind sets that field back to null.
 */
package com.tellenix.ui.activity;

import android.view.View;

public class MainActivity$$ViewBinder<T extends com.tellenix.ui.activity.MainActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131690876, "field 'mUserIconMain'");
        target.mUserIconMain = finder.castView(view, 2131690876, "field 'mUserIconMain'");
  }

  @Override public void unbind(T target) {
        target.mUserIconMain = null;
      }
}
