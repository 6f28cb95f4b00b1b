/*
 * Fills the eight view fields of an AboutActivity from an inflated layout and later clears them.
 * bind looks up each view by its numeric id through the Finder and casts it to the field's type.
 * unbind sets the same fields back to null, so bind must run before any of those fields are read.
 */
package com.tellenix.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class AboutActivity$$ViewBinder<T extends AboutActivity> implements ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a layout without one of these ids fails here, with the
   * quoted field description in the error, rather than leaving a null field for later code to hit.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131689631, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, 2131689631, "field 'mToolbar'");
    view = finder.findRequiredView(source, 2131689632, "field 'mIvAboutIcon'");
    target.mIvAboutIcon = finder.castView(view, 2131689632, "field 'mIvAboutIcon'");
    view = finder.findRequiredView(source, 2131689634, "field 'mTvAboutVersion'");
    target.mTvAboutVersion = finder.castView(view, 2131689634, "field 'mTvAboutVersion'");
    view = finder.findRequiredView(source, 2131689635, "field 'mTvAboutLine4'");
    target.mTvAboutLine4 = finder.castView(view, 2131689635, "field 'mTvAboutLine4'");
    view = finder.findRequiredView(source, 2131689636, "field 'mTxtAboutQQ'");
    target.mTxtAboutQQ = finder.castView(view, 2131689636, "field 'mTxtAboutQQ'");
    view = finder.findRequiredView(source, 2131689637, "field 'mTxtAboutMailbox'");
    target.mTxtAboutMailbox = finder.castView(view, 2131689637, "field 'mTxtAboutMailbox'");
    view = finder.findRequiredView(source, 2131689638, "field 'mTxtAboutWww'");
    target.mTxtAboutWww = finder.castView(view, 2131689638, "field 'mTxtAboutWww'");
    view = finder.findRequiredView(source, 2131689639, "field 'mTxtAboutCoptright'");
    target.mTxtAboutCoptright = finder.castView(view, 2131689639, "field 'mTxtAboutCoptright'");
  }

  /**
   * Nulls exactly the fields that bind set, so the activity stops holding references to the views
   * once unbinding has happened.
   */
  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.mIvAboutIcon = null;
    target.mTvAboutVersion = null;
    target.mTvAboutLine4 = null;
    target.mTxtAboutQQ = null;
    target.mTxtAboutMailbox = null;
    target.mTxtAboutWww = null;
    target.mTxtAboutCoptright = null;
  }
}
