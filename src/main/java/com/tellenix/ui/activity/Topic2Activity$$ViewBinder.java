/*
 * Connects Topic2Activity's view fields to the views in its inflated layout and sends their clicks
 * to its onClick method. bind looks up each view by resource id through the Finder, casts it to
 * the field's type and stores it on the target. findRequiredView throws, naming the field in its
 * message, if a view is missing. The nine clickable views also get a debouncing listener that
 * forwards to target.onClick. unbind clears the same fourteen fields, so it is meant to follow
 * bind on the same target.
 */
package com.tellenix.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

public class Topic2Activity$$ViewBinder<T extends Topic2Activity> implements ButterKnife.ViewBinder<T> {
  /**
   * One local view variable is reused. Each lookup result is cast and assigned before the next
   * lookup overwrites it, and on clickable views the listener is attached to that same object
   * while it is still held.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131689705, "field 'mTitle'");
    target.mTitle = finder.castView(view, 2131689705, "field 'mTitle'");
    view = finder.findRequiredView(source, 2131689704, "field 'mTimer'");
    target.mTimer = finder.castView(view, 2131689704, "field 'mTimer'");
    // The description names both the field and onClick because this single lookup serves both the
    // field binding and the click binding.
    view = finder.findRequiredView(source, 2131689741, "field 'mBtnTopicCard' and method 'onClick'");
    target.mBtnTopicCard = finder.castView(view, 2131689741, "field 'mBtnTopicCard'");
    // The debouncing listener ignores clicks that arrive before it re-enables itself on the next
    // main-thread pass, so a quick double tap triggers onClick only once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          // Every clickable view forwards to the same onClick, which tells the buttons apart by
          // v.getId().
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, 2131689703, "field 'mToolbarExam'");
    target.mToolbarExam = finder.castView(view, 2131689703, "field 'mToolbarExam'");
    view = finder.findRequiredView(source, 2131689746, "field 'mIbLeft' and method 'onClick'");
    target.mIbLeft = finder.castView(view, 2131689746, "field 'mIbLeft'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, 2131689750, "field 'mIbRight' and method 'onClick'");
    target.mIbRight = finder.castView(view, 2131689750, "field 'mIbRight'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, 2131689747, "field 'mBtnTopicCard2' and method 'onClick'");
    target.mBtnTopicCard2 = finder.castView(view, 2131689747, "field 'mBtnTopicCard2'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, 2131689749, "field 'mBtnAnswer2' and method 'onClick'");
    target.mBtnAnswer2 = finder.castView(view, 2131689749, "field 'mBtnAnswer2'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, 2131689742, "field 'mBtnAnswer' and method 'onClick'");
    target.mBtnAnswer = finder.castView(view, 2131689742, "field 'mBtnAnswer'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, 2131689744, "field 'mBtnSubmit' and method 'onClick'");
    target.mBtnSubmit = finder.castView(view, 2131689744, "field 'mBtnSubmit'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, 2131689640, "field 'mFrameLayout'");
    target.mFrameLayout = finder.castView(view, 2131689640, "field 'mFrameLayout'");
    view = finder.findRequiredView(source, 2131689743, "field 'mBtnCollect' and method 'onClick'");
    target.mBtnCollect = finder.castView(view, 2131689743, "field 'mBtnCollect'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, 2131689748, "field 'mBtnCollect2' and method 'onClick'");
    target.mBtnCollect2 = finder.castView(view, 2131689748, "field 'mBtnCollect2'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, 2131689739, "field 'mBottmArea'");
    target.mBottmArea = finder.castView(view, 2131689739, "field 'mBottmArea'");
  }

  /**
   * Sets every field bound above to null so the target no longer references the views. The click
   * listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.mTitle = null;
    target.mTimer = null;
    target.mBtnTopicCard = null;
    target.mToolbarExam = null;
    target.mIbLeft = null;
    target.mIbRight = null;
    target.mBtnTopicCard2 = null;
    target.mBtnAnswer2 = null;
    target.mBtnAnswer = null;
    target.mBtnSubmit = null;
    target.mFrameLayout = null;
    target.mBtnCollect = null;
    target.mBtnCollect2 = null;
    target.mBottmArea = null;
  }
}
