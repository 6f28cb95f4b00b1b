/*
 * Binds NewsDetailActivity's view fields to their layout views by id for ButterKnife, and clears
 * them on unbind. bind looks up each id as a required view, so a missing id fails with the quoted
 * field description. It then casts each view to the field's type. The bottom bar also gets a click
 * listener built from this binder and the target. unbind nulls the same nine fields that bind
 * sets.
 */
package com.tellenix.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.tellenix.R;

public class NewsDetailActivity$$ViewBinder<T extends com.tellenix.ui.activity.NewsDetailActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    target.mToolbar = finder.castView(finder.findRequiredView(source, R.id.mToolbar, "field 'mToolbar'"), R.id.mToolbar, "field 'mToolbar'");
    target.mFrameLayout = finder.castView(finder.findRequiredView(source, R.id.fl_news_detail, "field 'mFrameLayout'"), R.id.fl_news_detail, "field 'mFrameLayout'");
    target.mRlAd = finder.castView(finder.findRequiredView(source, R.id.rl_ad, "field 'mRlAd'"), R.id.rl_ad, "field 'mRlAd'");
    target.mScrollView = finder.castView(finder.findRequiredView(source, R.id.sv_news_detail, "field 'mScrollView'"), R.id.sv_news_detail, "field 'mScrollView'");
    target.mTvCommentsCount = finder.castView(finder.findRequiredView(source, R.id.tv_bottom_news_detial_comments, "field 'mTvCommentsCount'"), R.id.tv_bottom_news_detial_comments, "field 'mTvCommentsCount'");
    View view;
    // One lookup serves both the field and the click listener, so the same view instance gets
    // both.
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'mLlBottom' and method 'onClick'");
    target.mLlBottom = finder.castView(view, R.id.ll_bottom, "field 'mLlBottom'");
    ((View) view).setOnClickListener(
      new NewsDetailClickListener(this, target));
    target.mTvAdTitle = finder.castView(finder.findRequiredView(source, R.id.tv_bottom_news_detial_ad, "field 'mTvAdTitle'"), R.id.tv_bottom_news_detial_ad, "field 'mTvAdTitle'");
    target.mLlAdTitle = finder.castView(finder.findRequiredView(source, R.id.ll_bottom_news_detial_ad, "field 'mLlAdTitle'"), R.id.ll_bottom_news_detial_ad, "field 'mLlAdTitle'");
    target.mRlAdArea = finder.castView(finder.findRequiredView(source, R.id.ll_ad_area, "field 'mRlAdArea'"), R.id.ll_ad_area, "field 'mRlAdArea'");
  }

  @Override
  public void unbind(T target) {
    target.mToolbar = null;
    target.mFrameLayout = null;
    target.mRlAd = null;
    target.mScrollView = null;
    target.mTvCommentsCount = null;
    target.mLlBottom = null;
    target.mTvAdTitle = null;
    target.mLlAdTitle = null;
    target.mRlAdArea = null;
  }
}
