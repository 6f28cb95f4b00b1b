/*
 * Connects TopicModeActivity to its layout: eight text views, two buttons, a back image and the
 * swipe refresh layout are each fetched by resource id with findRequiredView and stored in the
 * activity's fields. The test and practice buttons forward to onClick(View), the back image to the
 * no-argument onClick(), and unbind nulls every field afterwards.
 */
package com.tellenix.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

public class TopicModeActivity$$ViewBinder<T extends TopicModeActivity> implements ViewBinder<T> {
  /**
   * A missing id stops binding at that point, before any later field is assigned.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131689705, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, 2131689705, "field 'mTvTitle'");
    view = finder.findRequiredView(source, 2131689758, "field 'mTvChapername'");
    target.mTvChapername = finder.castView(view, 2131689758, "field 'mTvChapername'");
    view = finder.findRequiredView(source, 2131689759, "field 'mTvYear'");
    target.mTvYear = finder.castView(view, 2131689759, "field 'mTvYear'");
    view = finder.findRequiredView(source, 2131689760, "field 'mTvTotalScore'");
    target.mTvTotalScore = finder.castView(view, 2131689760, "field 'mTvTotalScore'");
    view = finder.findRequiredView(source, 2131689761, "field 'mTvDoneCount'");
    target.mTvDoneCount = finder.castView(view, 2131689761, "field 'mTvDoneCount'");
    view = finder.findRequiredView(source, 2131689762, "field 'mTvTopicType'");
    target.mTvTopicType = finder.castView(view, 2131689762, "field 'mTvTopicType'");
    view = finder.findRequiredView(source, 2131689763, "field 'mTvServiceProvider'");
    target.mTvServiceProvider = finder.castView(view, 2131689763, "field 'mTvServiceProvider'");
    view = finder.findRequiredView(source, 2131689764, "field 'mTvCollectCount'");
    target.mTvCollectCount = finder.castView(view, 2131689764, "field 'mTvCollectCount'");
    // Both mode buttons share one handler, which tells them apart by the id of the passed view.
    view = finder.findRequiredView(source, 2131689765, "field 'mBtnTest' and method 'onClick'");
    target.mBtnTest = finder.castView(view, 2131689765, "field 'mBtnTest'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131689766, "field 'mBtnPractice' and method 'onClick'");
    target.mBtnPractice = finder.castView(view, 2131689766, "field 'mBtnPractice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131689675, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = finder.castView(view, 2131689675, "field 'mIvBack'");
    // Unlike the buttons above, the view is not passed because the back handler takes no
    // arguments; debouncing still applies.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    // Only stored here; its refresh listener is attached later in populateViews.
    view = finder.findRequiredView(source, 2131689757, "field 'mSwipeRefresh'");
    target.mSwipeRefresh = finder.castView(view, 2131689757, "field 'mSwipeRefresh'");
  }

  /**
   * Nulls the twelve fields bind set, so no view outlives the activity through this object.
   */
  @Override public void unbind(T target) {
    target.mTvTitle = null;
    target.mTvChapername = null;
    target.mTvYear = null;
    target.mTvTotalScore = null;
    target.mTvDoneCount = null;
    target.mTvTopicType = null;
    target.mTvServiceProvider = null;
    target.mTvCollectCount = null;
    target.mBtnTest = null;
    target.mBtnPractice = null;
    target.mIvBack = null;
    target.mSwipeRefresh = null;
  }
}
