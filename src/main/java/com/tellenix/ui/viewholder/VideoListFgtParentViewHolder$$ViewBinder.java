/*
 * Wires a VideoListFgtParentViewHolder to its row views by numeric id in bind and clears them in
 * unbind. No click listener is attached here.
 */
package com.tellenix.ui.viewholder;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class VideoListFgtParentViewHolder$$ViewBinder<T extends VideoListFgtParentViewHolder> implements ViewBinder<T> {
  @Override
  public void bind(Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if an id is missing, naming the quoted field in the message.
    view = finder.findRequiredView(source, 2131690055, "field 'mIvLeftTop'");
    target.mIvLeftTop = finder.castView(view, 2131690055, "field 'mIvLeftTop'");
    view = finder.findRequiredView(source, 2131690056, "field 'mIvLeftBottom'");
    target.mIvLeftBottom = finder.castView(view, 2131690056, "field 'mIvLeftBottom'");
    view = finder.findRequiredView(source, 2131690003, "field 'mTvCentre'");
    target.mTvCentre = finder.castView(view, 2131690003, "field 'mTvCentre'");
    view = finder.findRequiredView(source, 2131690004, "field 'mTbRight'");
    target.mTbRight = finder.castView(view, 2131690004, "field 'mTbRight'");
    view = finder.findRequiredView(source, 2131690054, "field 'mThisItem'");
    target.mThisItem = finder.castView(view, 2131690054, "field 'mThisItem'");
  }

  /**
   * Nulls every field set in bind.
   */
  @Override
  public void unbind(T target) {
    target.mIvLeftTop = null;
    target.mIvLeftBottom = null;
    target.mTvCentre = null;
    target.mTbRight = null;
    target.mThisItem = null;
  }
}
