/*
 * Binds the toolbar and content FrameLayout fields of a Browser2Activity by numeric id, failing
 * with the field description if either view is missing; unbind nulls both fields again.
 */
package com.tellenix.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class Browser2Activity$$ViewBinder<T extends Browser2Activity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131689631, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, 2131689631, "field 'mToolbar'");
    view = finder.findRequiredView(source, 2131689640, "field 'mFrameLayout'");
    target.mFrameLayout = finder.castView(view, 2131689640, "field 'mFrameLayout'");
  }

  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.mFrameLayout = null;
  }
}
