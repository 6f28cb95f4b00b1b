/*
 * View binder for BrowserSimpleFragment: bind looks up a required view by resource id in the given
 * source and casts it into mWebView, and unbind sets that field back to null.
 */
package com.tellenix.ui.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class BrowserSimpleFragment$$ViewBinder<T extends com.tellenix.ui.fragment.BrowserSimpleFragment> implements ViewBinder<T> {
  @Override
  public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131689883, "field 'mWebView'");
    target.mWebView = finder.castView(view, 2131689883, "field 'mWebView'");
  }

  @Override
  public void unbind(T target) {
    target.mWebView = null;
  }
}
