/*
 * Binds the three views TopicCommentActivity needs by their numeric resource ids and clears them
 * again on unbind; ButterKnife calls bind when the activity binds itself, so the fields are set
 * before any code reads them.
 */
package com.tellenix.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class TopicCommentActivity$$ViewBinder<T extends TopicCommentActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131689705, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, 2131689705, "field 'mTvTitle'");
    view = finder.findRequiredView(source, 2131689631, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, 2131689631, "field 'mToolbar'");
    view = finder.findRequiredView(source, 2131689640, "field 'mFrameLayout'");
    target.mFrameLayout = finder.castView(view, 2131689640, "field 'mFrameLayout'");
  }

  /**
   * Drops each view reference so the activity no longer holds the view tree through these fields.
   */
  @Override public void unbind(T target) {
    target.mTvTitle = null;
    target.mToolbar = null;
    target.mFrameLayout = null;
  }
}
