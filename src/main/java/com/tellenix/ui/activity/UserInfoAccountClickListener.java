/*
 * Sends taps on a UserInfoActivity view, wired by UserInfoActivity$$ViewBinder, to the activity's
 * shared onClick.
 */
package com.tellenix.ui.activity;

class UserInfoAccountClickListener extends butterknife.internal.DebouncingOnClickListener {
  final UserInfoActivity$$ViewBinder binder;
  final com.tellenix.ui.activity.UserInfoActivity activity;

  UserInfoAccountClickListener(UserInfoActivity$$ViewBinder binder, com.tellenix.ui.activity.UserInfoActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  /**
   * Runs after debouncing; the view tells onClick which control fired.
   */
  @Override public void doClick(android.view.View view) {
    activity.onClick(view);
  }
}
