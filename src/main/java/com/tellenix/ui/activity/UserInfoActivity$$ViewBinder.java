/*
 * Binds thirteen view fields of UserInfoActivity and wires click handling for six of them: the
 * icon, account, nickname, gender and password rows and the submit button. bind finds each
 * required id through the finder and casts it into the target field. For the clickable views it
 * also attaches a listener object built from this binder and the target. The toolbar, the three
 * value text views, the user icon, the scroll view and the main layout are only assigned. unbind
 * nulls all thirteen fields.
 */
package com.tellenix.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.tellenix.R;

public class UserInfoActivity$$ViewBinder<T extends UserInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.mToolbarUserinfo = finder.castView(finder.findRequiredView(source, R.id.toolbar_userinfo, "field 'mToolbarUserinfo'"), R.id.toolbar_userinfo, "field 'mToolbarUserinfo'");
    // The found view is kept in view so that the same instance is both cast into the field and
    // given the click listener.
    view = finder.findRequiredView(source, R.id.rl_user_icon, "field 'mRlUserIcon' and method 'onClick'");
    target.mRlUserIcon = finder.castView(view, R.id.rl_user_icon, "field 'mRlUserIcon'");
    view.setOnClickListener(new UserInfoUserIconClickListener(this, target));
    target.mTvAccount = finder.castView(finder.findRequiredView(source, R.id.tv_account, "field 'mTvAccount'"), R.id.tv_account, "field 'mTvAccount'");
    view = finder.findRequiredView(source, R.id.rl_account, "field 'mRlAccount' and method 'onClick'");
    target.mRlAccount = finder.castView(view, R.id.rl_account, "field 'mRlAccount'");
    view.setOnClickListener(new UserInfoAccountClickListener(this, target));
    target.mTvUserName = finder.castView(finder.findRequiredView(source, R.id.tv_username, "field 'mTvUserName'"), R.id.tv_username, "field 'mTvUserName'");
    view = finder.findRequiredView(source, R.id.rl_nickname, "field 'mRlNickname' and method 'onClick'");
    target.mRlNickname = finder.castView(view, R.id.rl_nickname, "field 'mRlNickname'");
    view.setOnClickListener(new UserInfoNicknameClickListener(this, target));
    target.mTvGender = finder.castView(finder.findRequiredView(source, R.id.tv_gender, "field 'mTvGender'"), R.id.tv_gender, "field 'mTvGender'");
    view = finder.findRequiredView(source, R.id.rl_gender, "field 'mRlGender' and method 'onClick'");
    target.mRlGender = finder.castView(view, R.id.rl_gender, "field 'mRlGender'");
    view.setOnClickListener(new UserInfoGenderClickListener(this, target));
    view = finder.findRequiredView(source, R.id.rl_update_password, "field 'mRlUpdatePassword' and method 'onClick'");
    target.mRlUpdatePassword = finder.castView(view, R.id.rl_update_password, "field 'mRlUpdatePassword'");
    view.setOnClickListener(new UserInfoUpdatePasswordClickListener(this, target));
    // mUserIcon is bound without a listener; clicks meant for it arrive through the icon row,
    // which the activity forwards to it.
    target.mUserIcon = finder.castView(finder.findRequiredView(source, R.id.user_icon, "field 'mUserIcon'"), R.id.user_icon, "field 'mUserIcon'");
    target.mScrollView = finder.castView(finder.findRequiredView(source, R.id.scrollview, "field 'mScrollView'"), R.id.scrollview, "field 'mScrollView'");
    // The submit button gets its listener here even though the activity hides it while nothing has
    // changed.
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onClick'");
    target.mBtnSubmit = finder.castView(view, R.id.btn_submit, "field 'mBtnSubmit'");
    view.setOnClickListener(new UserInfoSubmitClickListener(this, target));
    target.mLlMain = finder.castView(finder.findRequiredView(source, R.id.ll_main, "field 'mLlMain'"), R.id.ll_main, "field 'mLlMain'");
  }

  /**
   * Clears the fields so the activity no longer refers to its views; after this, any access to
   * them returns null.
   */
  @Override public void unbind(T target) {
    target.mToolbarUserinfo = null;
    target.mRlUserIcon = null;
    target.mTvAccount = null;
    target.mRlAccount = null;
    target.mTvUserName = null;
    target.mRlNickname = null;
    target.mTvGender = null;
    target.mRlGender = null;
    target.mRlUpdatePassword = null;
    target.mUserIcon = null;
    target.mScrollView = null;
    target.mBtnSubmit = null;
    target.mLlMain = null;
  }
}
