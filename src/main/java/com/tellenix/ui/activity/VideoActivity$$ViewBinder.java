/*
 * Butter Knife view binder for VideoActivity. bind looks up each required view by resource id and
 * casts it into the matching target field. It wires the two clickable views to a debounced
 * listener that calls target.onClick. unbind clears the same four fields so the views are no
 * longer held by the activity.
 */
package com.tellenix.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class VideoActivity$$ViewBinder<T extends VideoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the view is missing, and the description string names the field
    // and method in that error.
    view = finder.findRequiredView(source, 2131690313, "field 'tvVideoLine01' and method 'onClick'");
    target.tvVideoLine01 = finder.castView(view, 2131690313, "field 'tvVideoLine01'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This title text has no click method, so only its field is bound.
    view = finder.findRequiredView(source, 2131690314, "field 'tvVideoLine02'");
    target.tvVideoLine02 = finder.castView(view, 2131690314, "field 'tvVideoLine02'");
    view = finder.findRequiredView(source, 2131690315, "field 'tvVideoLine03' and method 'onClick'");
    target.tvVideoLine03 = finder.castView(view, 2131690315, "field 'tvVideoLine03'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131689777, "field 'flVideo'");
    target.flVideo = finder.castView(view, 2131689777, "field 'flVideo'");
  }

  /**
   * Clears only the fields; the listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.tvVideoLine01 = null;
    target.tvVideoLine02 = null;
    target.tvVideoLine03 = null;
    target.flVideo = null;
  }
}
