/*
 * Binds OrderViewControler's fields to the views of the order layout. Each view is looked up as
 * required, cast and stored on the target. The back, mail-info and pay views also get an
 * OrderBinderClickListener. unbind nulls every field again.
 */
package com.tellenix.mvp.viewcontroler.aty;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.tellenix.R;

/**
 * T can be the controller or any subclass of it.
 */
public class OrderViewControler$$ViewBinder<T extends OrderViewControler> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the view is absent, and the description string names the field
    // in that error.
    view = finder.findRequiredView(source, 2131689686, "field 'mIbBack' and method 'onClick'");
    target.mIbBack = finder.castView(view, 2131689686, "field 'mIbBack'");
    // A separate listener object is made for each clickable view, all built from this binder and
    // the same target.
    view.setOnClickListener(new OrderBinderClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_order_name, "field 'mTvOrderName'");
    target.mTvOrderName = finder.castView(view, R.id.tv_order_name, "field 'mTvOrderName'");
    view = finder.findRequiredView(source, R.id.tv_order_price, "field 'mTvOrderPrice'");
    target.mTvOrderPrice = finder.castView(view, R.id.tv_order_price, "field 'mTvOrderPrice'");
    view = finder.findRequiredView(source, R.id.rl_reduce_price, "field 'mRlReducePrice'");
    // mRlReducePrice and mRlMailInfo are stored as plain Views, so they need no cast.
    target.mRlReducePrice = view;
    view = finder.findRequiredView(source, R.id.cb_reduce_price, "field 'mCheckBoxRecucePrice'");
    target.mCheckBoxRecucePrice = finder.castView(view, R.id.cb_reduce_price, "field 'mCheckBoxRecucePrice'");
    view = finder.findRequiredView(source, R.id.tv_reduce_price, "field 'mTvReducePrice'");
    target.mTvReducePrice = finder.castView(view, R.id.tv_reduce_price, "field 'mTvReducePrice'");
    view = finder.findRequiredView(source, 2131690092, "field 'mRlMailInfo' and method 'onClick'");
    target.mRlMailInfo = view;
    view.setOnClickListener(new OrderBinderClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_mail_info, "field 'mTvMailInfo'");
    target.mTvMailInfo = finder.castView(view, R.id.tv_mail_info, "field 'mTvMailInfo'");
    view = finder.findRequiredView(source, R.id.tv_pay_price, "field 'mTvPayPrice'");
    target.mTvPayPrice = finder.castView(view, R.id.tv_pay_price, "field 'mTvPayPrice'");
    view = finder.findRequiredView(source, 2131689701, "field 'mBtnPay' and method 'onClick'");
    target.mBtnPay = finder.castView(view, 2131689701, "field 'mBtnPay'");
    view.setOnClickListener(new OrderBinderClickListener(this, target));
  }

  /**
   * Nulls the same ten fields that bind set, so the target stops holding views after unbind.
   */
  @Override public void unbind(T target) {
    target.mIbBack = null;
    target.mTvOrderName = null;
    target.mTvOrderPrice = null;
    target.mRlReducePrice = null;
    target.mCheckBoxRecucePrice = null;
    target.mTvReducePrice = null;
    target.mRlMailInfo = null;
    target.mTvMailInfo = null;
    target.mTvPayPrice = null;
    target.mBtnPay = null;
  }
}
