/*
 * Butter Knife binder for VideoDetailActivity. bind finds the back button, title, download-list
 * link and detail frame by resource id and stores each in the target's field. It gives the back
 * button and the download-list link a debounced listener that calls target.onClick. unbind sets
 * the four fields back to null. bind must run before the activity reads them.
 */
package com.tellenix.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class VideoDetailActivity$$ViewBinder<T extends VideoDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing view makes findRequiredView fail, and the description string names the field and
    // method in the error.
    view = finder.findRequiredView(source, 2131689686, "field 'mIbBack' and method 'onClick'");
    target.mIbBack = finder.castView(view, 2131689686, "field 'mIbBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title and the frame are bound as fields only, with no click handling.
    view = finder.findRequiredView(source, 2131689705, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, 2131689705, "field 'mTvTitle'");
    view = finder.findRequiredView(source, 2131689778, "field 'mTvGotoDoloadlist' and method 'onClick'");
    target.mTvGotoDoloadlist = finder.castView(view, 2131689778, "field 'mTvGotoDoloadlist'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131689779, "field 'mFlVideoDetail'");
    target.mFlVideoDetail = finder.castView(view, 2131689779, "field 'mFlVideoDetail'");
  }

  /**
   * Only the field references are cleared; listeners attached in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.mIbBack = null;
    target.mTvTitle = null;
    target.mTvGotoDoloadlist = null;
    target.mFlVideoDetail = null;
  }
}
