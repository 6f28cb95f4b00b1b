/*
 * Wires TopicFeedBackActivity to its layout: each of the two text buttons and six checked text
 * views is looked up by resource id, stored in its field and given a click listener that forwards
 * to the activity's single onClick(View), while the advice edit text is only stored. unbind nulls
 * all nine fields. Because findRequiredView is used, binding fails at the first id the layout
 * lacks rather than leaving a field null.
 */
package com.tellenix.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

public class TopicFeedBackActivity$$ViewBinder<T extends TopicFeedBackActivity> implements ViewBinder<T> {
  /**
   * The same local view variable is reused for every lookup; each listener captures target, which
   * is why the parameter is final.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131689728, "field 'mTvCancel' and method 'onClick'");
    target.mTvCancel = finder.castView(view, 2131689728, "field 'mTvCancel'");
    // DebouncingOnClickListener ignores further clicks until the previous one has been handled, so
    // a double tap on submit or a checkbox reaches onClick once; the view is passed through so
    // onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131689729, "field 'mTvSubmit' and method 'onClick'");
    target.mTvSubmit = finder.castView(view, 2131689729, "field 'mTvSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131689731, "field 'mCheckbox1' and method 'onClick'");
    target.mCheckbox1 = finder.castView(view, 2131689731, "field 'mCheckbox1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131689732, "field 'mCheckbox2' and method 'onClick'");
    target.mCheckbox2 = finder.castView(view, 2131689732, "field 'mCheckbox2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131689733, "field 'mCheckbox3' and method 'onClick'");
    target.mCheckbox3 = finder.castView(view, 2131689733, "field 'mCheckbox3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131689734, "field 'mCheckbox4' and method 'onClick'");
    target.mCheckbox4 = finder.castView(view, 2131689734, "field 'mCheckbox4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131689735, "field 'mCheckbox5' and method 'onClick'");
    target.mCheckbox5 = finder.castView(view, 2131689735, "field 'mCheckbox5'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131689736, "field 'mCheckbox6' and method 'onClick'");
    target.mCheckbox6 = finder.castView(view, 2131689736, "field 'mCheckbox6'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The advice field gets no listener; the activity reads its text only when submit is tapped.
    view = finder.findRequiredView(source, 2131689737, "field 'mEtAdvice'");
    target.mEtAdvice = finder.castView(view, 2131689737, "field 'mEtAdvice'");
  }

  /**
   * Clears exactly the fields bind filled, releasing the views.
   */
  @Override public void unbind(T target) {
    target.mTvCancel = null;
    target.mTvSubmit = null;
    target.mCheckbox1 = null;
    target.mCheckbox2 = null;
    target.mCheckbox3 = null;
    target.mCheckbox4 = null;
    target.mCheckbox5 = null;
    target.mCheckbox6 = null;
    target.mEtAdvice = null;
  }
}
