/*
 * Debounced click listener that the Login2Activity view binder attaches; each click is passed to
 * Login2Activity.onClick with the clicked view, and that method tells the views apart.
 */
package com.tellenix.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class Login2BinderClickListener extends DebouncingOnClickListener {
  final Login2Activity$$ViewBinder binder;
  final Login2Activity activity;

  Login2BinderClickListener(Login2Activity$$ViewBinder binder, Login2Activity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View p0) {
    activity.onClick(p0);
  }
}
