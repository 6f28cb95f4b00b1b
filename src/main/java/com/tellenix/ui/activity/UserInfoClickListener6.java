package com.tellenix.ui.activity;

class UserInfoClickListener6 extends butterknife.internal.DebouncingOnClickListener {
  final UserInfoActivity$$ViewBinder binder;
  final com.tellenix.ui.activity.UserInfoActivity activity;

  UserInfoClickListener6(UserInfoActivity$$ViewBinder binder, com.tellenix.ui.activity.UserInfoActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(android.view.View view) {
    activity.onClick(view);
  }
}
