/*
 * Wires a VideoFgtBottomViewHolder to its row views. bind looks up each required view by numeric
 * id and stores it in the matching holder field, and unbind clears those fields again.
 */
package com.tellenix.ui.viewholder;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class VideoFgtBottomViewHolder$$ViewBinder<T extends VideoFgtBottomViewHolder> implements ViewBinder<T> {
  @Override
  public void bind(Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing from the source. The quoted field name
    // appears only in that error message.
    view = finder.findRequiredView(source, 2131690009, "field 'mIvImage'");
    target.mIvImage = finder.castView(view, 2131690009, "field 'mIvImage'");
    view = finder.findRequiredView(source, 2131689705, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, 2131689705, "field 'mTvTitle'");
    view = finder.findRequiredView(source, 2131690042, "field 'mTvAudition'");
    target.mTvAudition = finder.castView(view, 2131690042, "field 'mTvAudition'");
    view = finder.findRequiredView(source, 2131690043, "field 'mTvHowmuchpeopleLearn'");
    target.mTvHowmuchpeopleLearn = finder.castView(view, 2131690043, "field 'mTvHowmuchpeopleLearn'");
    view = finder.findRequiredView(source, 2131690044, "field 'mTvOriginPrice'");
    target.mTvOriginPrice = finder.castView(view, 2131690044, "field 'mTvOriginPrice'");
    view = finder.findRequiredView(source, 2131690045, "field 'mTvCurrentPrice'");
    target.mTvCurrentPrice = finder.castView(view, 2131690045, "field 'mTvCurrentPrice'");
    view = finder.findRequiredView(source, 2131690046, "field 'mIvSendToplic'");
    target.mIvSendToplic = finder.castView(view, 2131690046, "field 'mIvSendToplic'");
    view = finder.findRequiredView(source, 2131690047, "field 'mIbIsHot'");
    target.mIbIsHot = finder.castView(view, 2131690047, "field 'mIbIsHot'");
    // The same lookup also fills mRelativeLayout and gets the row's click listener, which is built
    // from this binder and the target.
    view = finder.findRequiredView(source, 2131690041, "field 'mRelativeLayout' and method 'onClick'");
    target.mRelativeLayout = finder.castView(view, 2131690041, "field 'mRelativeLayout'");
    view.setOnClickListener(
      new VideoFgtBottomClickListener(this, target)
    );
  }

  /**
   * Every field set in bind is nulled here, so an unbound holder keeps no view references.
   */
  @Override
  public void unbind(T target) {
    target.mIvImage = null;
    target.mTvTitle = null;
    target.mTvAudition = null;
    target.mTvHowmuchpeopleLearn = null;
    target.mTvOriginPrice = null;
    target.mTvCurrentPrice = null;
    target.mIvSendToplic = null;
    target.mIbIsHot = null;
    target.mRelativeLayout = null;
  }
}
