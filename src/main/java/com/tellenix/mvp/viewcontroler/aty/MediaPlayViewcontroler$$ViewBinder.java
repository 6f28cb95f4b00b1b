/*
 * Connects MediaPlayViewcontroler's player, tab layout, view pager, bottom bar, both consult
 * entries, buy entry and buy label to the views with matching ids in the source, and nulls all
 * eight fields on unbind.
 */
package com.tellenix.mvp.viewcontroler.aty;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.tellenix.R;

public class MediaPlayViewcontroler$$ViewBinder<T extends MediaPlayViewcontroler> implements ViewBinder<T> {
  /**
   * Each view is looked up and cast in turn. A missing id, or a view whose type does not fit the
   * field, makes findRequiredView or castView fail naming that field, and the later fields stay
   * unset.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.videoplayer, "field 'mEverStarVideoPlayerControler'");
    target.mEverStarVideoPlayerControler = finder.castView(view, R.id.videoplayer, "field 'mEverStarVideoPlayerControler'");
    view = finder.findRequiredView(source, R.id.tablayout, "field 'mTablayout'");
    target.mTablayout = finder.castView(view, R.id.tablayout, "field 'mTablayout'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'mViewpager'");
    target.mViewpager = finder.castView(view, R.id.viewpager, "field 'mViewpager'");
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'mLlBottom'");
    target.mLlBottom = finder.castView(view, R.id.ll_bottom, "field 'mLlBottom'");
    view = finder.findRequiredView(source, R.id.ll_qq_consult, "field 'mLlQqConsult'");
    target.mLlQqConsult = finder.castView(view, R.id.ll_qq_consult, "field 'mLlQqConsult'");
    view = finder.findRequiredView(source, R.id.ll_tel_consult, "field 'mLlTelConsult'");
    target.mLlTelConsult = finder.castView(view, R.id.ll_tel_consult, "field 'mLlTelConsult'");
    view = finder.findRequiredView(source, R.id.ll_buy, "field 'mLlBuy'");
    target.mLlBuy = finder.castView(view, R.id.ll_buy, "field 'mLlBuy'");
    view = finder.findRequiredView(source, R.id.tv_buy_text, "field 'mTvBuyText'");
    target.mTvBuyText = finder.castView(view, R.id.tv_buy_text, "field 'mTvBuyText'");
  }

  /**
   * Clearing every field drops the controller's references to the views, so none of them may be
   * used after unbind until bind runs again.
   */
  @Override public void unbind(T target) {
    target.mEverStarVideoPlayerControler = null;
    target.mTablayout = null;
    target.mViewpager = null;
    target.mLlBottom = null;
    target.mLlQqConsult = null;
    target.mLlTelConsult = null;
    target.mLlBuy = null;
    target.mTvBuyText = null;
  }
}
