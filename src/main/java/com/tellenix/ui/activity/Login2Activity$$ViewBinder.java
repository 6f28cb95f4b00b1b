package com.tellenix.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.tellenix.R;

/**
 * Binds the login screen's fields; the login button and the two links call onClick.
 */
public class Login2Activity$$ViewBinder<T extends Login2Activity> implements ViewBinder<T> {
  /**
   * findRequiredView throws if a view id is missing from the layout, and the quoted text names the
   * field in that error; each found view is then cast to the field's type.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_close, "field 'mIvClose'");
    target.mIvClose = finder.castView(view, R.id.iv_close, "field 'mIvClose'");
    view = finder.findRequiredView(source, R.id.iv_logo, "field 'mIvLogo'");
    target.mIvLogo = finder.castView(view, R.id.iv_logo, "field 'mIvLogo'");
    view = finder.findRequiredView(source, R.id.acet_username, "field 'mUserNameAcet'");
    target.mUserNameAcet = finder.castView(view, R.id.acet_username, "field 'mUserNameAcet'");
    view = finder.findRequiredView(source, R.id.acet_password, "field 'mPasswordAcet'");
    target.mPasswordAcet = finder.castView(view, R.id.acet_password, "field 'mPasswordAcet'");
    view = finder.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'onClick'");
    target.mBtnLogin = finder.castView(view, R.id.btn_login, "field 'mBtnLogin'");
    // The login button, the register link and the forgot-password link each get their own listener
    // instance, and each listener sends the click to the activity's onClick.
    view.setOnClickListener(new Login2BinderClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_register, "field 'mTvRegister' and method 'onClick'");
    target.mTvRegister = finder.castView(view, R.id.tv_register, "field 'mTvRegister'");
    view.setOnClickListener(new Login2BinderClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_forget_password, "field 'mTvForgetPassword' and method 'onClick'");
    target.mTvForgetPassword = finder.castView(view, R.id.tv_forget_password, "field 'mTvForgetPassword'");
    view.setOnClickListener(new Login2BinderClickListener(this, target));
    // The loading view is bound but gets no click handler.
    view = finder.findRequiredView(source, R.id.loading, "field 'mLoading'");
    target.mLoading = finder.castView(view, R.id.loading, "field 'mLoading'");
  }

  /**
   * Called through ButterKnife.unbind in the activity's onDestroy; clearing the fields stops the
   * activity from holding its views after teardown.
   */
  @Override public void unbind(T target) {
    target.mIvClose = null;
    target.mIvLogo = null;
    target.mUserNameAcet = null;
    target.mPasswordAcet = null;
    target.mBtnLogin = null;
    target.mTvRegister = null;
    target.mTvForgetPassword = null;
    target.mLoading = null;
  }
}
