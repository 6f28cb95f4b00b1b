/*
 * Fills SplashActivity's five view fields from its layout by resource id and clears them again in
 * unbind. None of these views gets a listener.
 */
package com.tellenix.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class SplashActivity$$ViewBinder<T extends SplashActivity> implements ViewBinder<T> {
  @Override
  public void bind(Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails if the id is missing from source, and the quoted field name appears
    // in its message. castView then casts the view to the field's declared type.
    view = finder.findRequiredView(source, 2131690287, "field 'mIvImageSplash'");
    target.mIvImageSplash = finder.castView(view, 2131690287, "field 'mIvImageSplash'");
    view = finder.findRequiredView(source, 2131690288, "field 'mTvSplashVersion'");
    target.mTvSplashVersion = finder.castView(view, 2131690288, "field 'mTvSplashVersion'");
    view = finder.findRequiredView(source, 2131690289, "field 'mLoadingdot'");
    target.mLoadingdot = finder.castView(view, 2131690289, "field 'mLoadingdot'");
    view = finder.findRequiredView(source, 2131690290, "field 'mTvStatus'");
    target.mTvStatus = finder.castView(view, 2131690290, "field 'mTvStatus'");
    view = finder.findRequiredView(source, 2131690291, "field 'mTvCopyright'");
    target.mTvCopyright = finder.castView(view, 2131690291, "field 'mTvCopyright'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields releases the views the activity holds.
    target.mIvImageSplash = null;
    target.mTvSplashVersion = null;
    target.mLoadingdot = null;
    target.mTvStatus = null;
    target.mTvCopyright = null;
  }
}
