/*
 * Connects SoftFeedbackActivity's annotated fields to the views in its layout and wires up click
 * handling. bind looks up each view by resource id in source and casts it into the matching field
 * of target. For the two text buttons and the six check boxes it also attaches a listener that
 * forwards to target.onClick. unbind clears the same ten fields, leaves the listeners on the
 * views, and belongs after bind.
 */
package com.tellenix.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

public class SoftFeedbackActivity$$ViewBinder<T extends SoftFeedbackActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131689728, "field 'mTvCancel' and method 'onClick'");
    target.mTvCancel = finder.castView(view, 2131689728, "field 'mTvCancel'");
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled and then calls doClick. Every such listener here routes to the same onClick, which
    // tells views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131689729, "field 'mTvSubmit' and method 'onClick'");
    target.mTvSubmit = finder.castView(view, 2131689729, "field 'mTvSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The check boxes get the click forwarder too, but their selection logic runs through the
    // activity's own OnCheckedChangeListener.
    view = finder.findRequiredView(source, 2131689731, "field 'mCheckbox1' and method 'onClick'");
    target.mCheckbox1 = finder.castView(view, 2131689731, "field 'mCheckbox1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131689732, "field 'mCheckbox2' and method 'onClick'");
    target.mCheckbox2 = finder.castView(view, 2131689732, "field 'mCheckbox2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131689733, "field 'mCheckbox3' and method 'onClick'");
    target.mCheckbox3 = finder.castView(view, 2131689733, "field 'mCheckbox3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131689734, "field 'mCheckbox4' and method 'onClick'");
    target.mCheckbox4 = finder.castView(view, 2131689734, "field 'mCheckbox4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131689735, "field 'mCheckbox5' and method 'onClick'");
    target.mCheckbox5 = finder.castView(view, 2131689735, "field 'mCheckbox5'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131689736, "field 'mCheckbox6' and method 'onClick'");
    target.mCheckbox6 = finder.castView(view, 2131689736, "field 'mCheckbox6'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The container and the advice input are only looked up; no listener is attached to them.
    view = finder.findRequiredView(source, 2131689730, "field 'll_softFeedBack'");
    target.ll_softFeedBack = finder.castView(view, 2131689730, "field 'll_softFeedBack'");
    view = finder.findRequiredView(source, 2131689737, "field 'mEtAdvice'");
    target.mEtAdvice = finder.castView(view, 2131689737, "field 'mEtAdvice'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the activity's references to the views, so any later use of them in
    // the activity would throw NullPointerException.
    target.mTvCancel = null;
    target.mTvSubmit = null;
    target.mCheckbox1 = null;
    target.mCheckbox2 = null;
    target.mCheckbox3 = null;
    target.mCheckbox4 = null;
    target.mCheckbox5 = null;
    target.mCheckbox6 = null;
    target.ll_softFeedBack = null;
    target.mEtAdvice = null;
  }
}
