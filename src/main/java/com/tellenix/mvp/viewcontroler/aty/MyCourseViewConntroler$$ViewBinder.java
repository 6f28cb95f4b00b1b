/*
 * Connects MyCourseViewConntroler's toolbar, expandable list, content, error, empty and refresh
 * views to the views with matching ids in the source. It also routes clicks on the buy course text
 * to the controller's onClick. unbind nulls the nine fields.
 */
package com.tellenix.mvp.viewcontroler.aty;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.tellenix.R;

public class MyCourseViewConntroler$$ViewBinder<T extends MyCourseViewConntroler> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.expandablelistview, "field 'mExpandablelistview'");
    target.mExpandablelistview = finder.castView(view, R.id.expandablelistview, "field 'mExpandablelistview'");
    view = finder.findRequiredView(source, R.id.ll_successview, "field 'mLlSuccessview'");
    target.mLlSuccessview = finder.castView(view, R.id.ll_successview, "field 'mLlSuccessview'");
    view = finder.findRequiredView(source, R.id.tv_error, "field 'mTvError'");
    target.mTvError = finder.castView(view, R.id.tv_error, "field 'mTvError'");
    view = finder.findRequiredView(source, R.id.rl_error, "field 'mRlNetError'");
    target.mRlNetError = finder.castView(view, R.id.rl_error, "field 'mRlNetError'");
    view = finder.findRequiredView(source, R.id.tv_buy_course_tip, "field 'mTvBuyCourseTip'");
    target.mTvBuyCourseTip = finder.castView(view, R.id.tv_buy_course_tip, "field 'mTvBuyCourseTip'");
    // This view serves both a field and a click handler, so after the cast the same view also gets
    // the listener.
    view = finder.findRequiredView(source, R.id.tv_bug_course, "field 'mTvBugCourse' and method 'onClick'");
    target.mTvBugCourse = finder.castView(view, R.id.tv_bug_course, "field 'mTvBugCourse'");
    // The debouncing listener passes a click on to doClick only when no other debounced click has
    // just been handled, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // target is final in bind, which lets this inner listener reach it when the click happens
        // later.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_empty, "field 'mRlEmpty'");
    target.mRlEmpty = finder.castView(view, R.id.rl_empty, "field 'mRlEmpty'");
    view = finder.findRequiredView(source, R.id.swipe_refresh_page, "field 'mSwipeRefreshPage'");
    target.mSwipeRefreshPage = finder.castView(view, R.id.swipe_refresh_page, "field 'mSwipeRefreshPage'");
  }

  /**
   * Only the fields are cleared here. The click listener set in bind stays on the view.
   */
  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.mExpandablelistview = null;
    target.mLlSuccessview = null;
    target.mTvError = null;
    target.mRlNetError = null;
    target.mTvBuyCourseTip = null;
    target.mTvBugCourse = null;
    target.mRlEmpty = null;
    target.mSwipeRefreshPage = null;
  }
}
