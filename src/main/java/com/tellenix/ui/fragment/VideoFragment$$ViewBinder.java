/*
 * Binds VideoFragment's view fields to views found by id in the inflated layout and wires five of
 * them to the fragment's onClick. Each field is resolved in two steps: findRequiredView fails with
 * the quoted description if the id is absent, and castView converts the view to the field's
 * declared type. unbind only clears the eight fields, and the click listeners set here stay
 * attached to their views.
 */
package com.tellenix.ui.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.tellenix.R;

public class VideoFragment$$ViewBinder<T extends VideoFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each setOnClickListener call must follow the lookup
    // of its own view.
    View view;
    view = finder.findRequiredView(source, R.id.banner, "field 'mBanner'");
    target.mBanner = finder.castView(view, R.id.banner, "field 'mBanner'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.ll_myvideos, "field 'mLlMyvideos' and method 'onClick'");
    target.mLlMyvideos = finder.castView(view, R.id.ll_myvideos, "field 'mLlMyvideos'");
    // Each view gets its own DebouncingOnClickListener, so rapid repeat taps are filtered before
    // target.onClick switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_download, "field 'mLlDownload' and method 'onClick'");
    target.mLlDownload = finder.castView(view, R.id.ll_download, "field 'mLlDownload'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_video_answer, "field 'mLlVideoAnswer' and method 'onClick'");
    target.mLlVideoAnswer = finder.castView(view, R.id.ll_video_answer, "field 'mLlVideoAnswer'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_ppt, "field 'mLlPpt' and method 'onClick'");
    target.mLlPpt = finder.castView(view, R.id.ll_ppt, "field 'mLlPpt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_error, "field 'mTvError' and method 'onClick'");
    target.mTvError = finder.castView(view, R.id.tv_error, "field 'mTvError'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // mFlEmpty only gets a field and takes no clicks.
    view = finder.findRequiredView(source, R.id.fl_empty, "field 'mFlEmpty'");
    target.mFlEmpty = finder.castView(view, R.id.fl_empty, "field 'mFlEmpty'");
  }

  /**
   * Reached through ButterKnife.unbind in onDestroyView; afterwards the fields stay null until the
   * next bind.
   */
  @Override public void unbind(T target) {
    target.mBanner = null;
    target.mRecyclerView = null;
    target.mLlMyvideos = null;
    target.mLlDownload = null;
    target.mLlVideoAnswer = null;
    target.mLlPpt = null;
    target.mTvError = null;
    target.mFlEmpty = null;
  }
}
