/*
 * Connects Main2Viewcontroler's toolbar, view pager and tab layout fields to the views with
 * matching ids in the given source, and clears them again on unbind so the controller no longer
 * references those views.
 */
package com.tellenix.mvp.viewcontroler.aty;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.tellenix.R;

public class Main2Viewcontroler$$ViewBinder<T extends Main2Viewcontroler> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent, so a layout
    // that lacks any of these ids stops binding at that view.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'mViewpager'");
    target.mViewpager = finder.castView(view, R.id.viewpager, "field 'mViewpager'");
    view = finder.findRequiredView(source, R.id.tablayout, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.tablayout, "field 'mTabLayout'");
  }

  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.mViewpager = null;
    target.mTabLayout = null;
  }
}
