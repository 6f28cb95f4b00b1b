/*
 * Delivers taps on a bound UserInfoActivity view to the activity's common click handler, after
 * debouncing.
 */
package com.tellenix.ui.activity;

class UserInfoUserIconClickListener extends butterknife.internal.DebouncingOnClickListener {
  final UserInfoActivity$$ViewBinder binder;
  final com.tellenix.ui.activity.UserInfoActivity activity;

  UserInfoUserIconClickListener(UserInfoActivity$$ViewBinder binder, com.tellenix.ui.activity.UserInfoActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  /**
   * One handler serves all bound views, so it gets the tapped view.
   */
  @Override public void doClick(android.view.View view) {
    activity.onClick(view);
  }
}
