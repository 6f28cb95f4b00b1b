/*
 * Runnable that opens Register2Activity from Login2Activity's mActivity through ActivityNavigator
 * and does nothing else.
 */
package com.tellenix.ui.activity;

import com.tellenix.util.tools.ActivityNavigator;

class Login2RegisterRunnable implements Runnable {
  final Login2Activity activity;

  Login2RegisterRunnable(Login2Activity activity) {
    this.activity = activity;
  }

  @Override public void run() {
    ActivityNavigator.start(activity.mActivity, Register2Activity.class);
  }
}
