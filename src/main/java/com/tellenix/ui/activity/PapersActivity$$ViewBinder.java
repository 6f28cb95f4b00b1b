/*
 * Binds PapersActivity's toolbar and fragment container fields by id through ButterKnife, failing
 * on a missing required view, and nulls both fields again on unbind.
 */
package com.tellenix.ui.activity;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.tellenix.R;

public class PapersActivity$$ViewBinder<T extends com.tellenix.ui.activity.PapersActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    target.mToolbar = finder.castView(finder.findRequiredView(source, R.id.mToolbar, "field 'mToolbar'"), R.id.mToolbar, "field 'mToolbar'");
    target.mFrameLayout = finder.castView(finder.findRequiredView(source, R.id.fl_papers, "field 'mFrameLayout'"), R.id.fl_papers, "field 'mFrameLayout'");
  }

  @Override
  public void unbind(T target) {
    target.mToolbar = null;
    target.mFrameLayout = null;
  }
}
