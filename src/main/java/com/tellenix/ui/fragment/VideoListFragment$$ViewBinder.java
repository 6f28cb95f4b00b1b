/*
 * Binds VideoListFragment's five view fields by id and adds debounced click forwarding to the top
 * row and the category chooser, and VideoListFragment.onClick answers both with the category
 * dialog. findRequiredView fails with the quoted description when an id is missing, and castView
 * gives each field its declared type. The fragment's addHeaderView later overwrites three of these
 * fields with views from a header layout.
 */
package com.tellenix.ui.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.tellenix.R;

public class VideoListFragment$$ViewBinder<T extends VideoListFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_category_icon, "field 'mIvCategoryIcon'");
    target.mIvCategoryIcon = finder.castView(view, R.id.iv_category_icon, "field 'mIvCategoryIcon'");
    view = finder.findRequiredView(source, R.id.tv_category_title, "field 'mTvCategoryTitle'");
    target.mTvCategoryTitle = finder.castView(view, R.id.tv_category_title, "field 'mTvCategoryTitle'");
    // The same local is reused for each lookup, so the listener below attaches to the chooser view
    // just found.
    view = finder.findRequiredView(source, R.id.tv_chooseCategroy, "field 'mTvChooseCategroy' and method 'onClick'");
    target.mTvChooseCategroy = finder.castView(view, R.id.tv_chooseCategroy, "field 'mTvChooseCategroy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_top, "field 'mLlTop' and method 'onClick'");
    target.mLlTop = finder.castView(view, R.id.ll_top, "field 'mLlTop'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fl_bottom, "field 'mFlBottom'");
    target.mFlBottom = finder.castView(view, R.id.fl_bottom, "field 'mFlBottom'");
  }

  /**
   * Clears the fields only; the listeners set in bind remain on their views.
   */
  @Override public void unbind(T target) {
    target.mIvCategoryIcon = null;
    target.mTvCategoryTitle = null;
    target.mTvChooseCategroy = null;
    target.mLlTop = null;
    target.mFlBottom = null;
  }
}
