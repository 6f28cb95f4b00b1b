/*
 * Wires a VideoListFgtChildrenViewHolder to its row views, looking each one up by numeric id in
 * bind and clearing every field in unbind.
 */
package com.tellenix.ui.viewholder;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class VideoListFgtChildrenViewHolder$$ViewBinder<T extends VideoListFgtChildrenViewHolder> implements ViewBinder<T> {
  @Override
  public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131690048, "field 'mTbLeftTop'");
    target.mTbLeftTop = finder.castView(view, 2131690048, "field 'mTbLeftTop'");
    view = finder.findRequiredView(source, 2131690049, "field 'mTbLeftCenter'");
    target.mTbLeftCenter = finder.castView(view, 2131690049, "field 'mTbLeftCenter'");
    view = finder.findRequiredView(source, 2131690050, "field 'mTbLeftBottom'");
    target.mTbLeftBottom = finder.castView(view, 2131690050, "field 'mTbLeftBottom'");
    view = finder.findRequiredView(source, 2131690003, "field 'mTvCentre'");
    target.mTvCentre = finder.castView(view, 2131690003, "field 'mTvCentre'");
    // The action area is the only view that gets a click listener, which is built from this binder
    // and the target.
    view = finder.findRequiredView(source, 2131690051, "field 'mRlaction' and method 'onClick'");
    target.mRlaction = finder.castView(view, 2131690051, "field 'mRlaction'");
    view.setOnClickListener(
      new VideoListFgtChildrenClickListener(this, target)
    );
    view = finder.findRequiredView(source, 2131690053, "field 'mTVAction'");
    target.mTVAction = finder.castView(view, 2131690053, "field 'mTVAction'");
    view = finder.findRequiredView(source, 2131690052, "field 'mProgressArc'");
    target.mProgressArc = finder.castView(view, 2131690052, "field 'mProgressArc'");
  }

  /**
   * Nulls each field set in bind, so the holder no longer holds views after unbinding.
   */
  @Override
  public void unbind(T target) {
    target.mTbLeftTop = null;
    target.mTbLeftCenter = null;
    target.mTbLeftBottom = null;
    target.mTvCentre = null;
    target.mRlaction = null;
    target.mTVAction = null;
    target.mProgressArc = null;
  }
}
