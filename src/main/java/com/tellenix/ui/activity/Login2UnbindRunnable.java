/*
 * Starts an UnbindPhoneTask for Login2Activity with the activity's params map as its only
 * argument, on a newly created pool of eight threads.
 */
package com.tellenix.ui.activity;

import java.util.Map;
import java.util.concurrent.Executors;

class Login2UnbindRunnable implements Runnable {
  final Login2Activity activity;

  Login2UnbindRunnable(Login2Activity activity) {
    this.activity = activity;
  }

  @Override public void run() {
    UnbindPhoneTask task = new UnbindPhoneTask(activity);
    task.executeOnExecutor(Executors.newFixedThreadPool(8), new Map[]{activity.params});
  }
}
