/*
 * Click handler that closes the charge screen by finishing the activity it was given; it keeps no
 * other state.
 */
package com.tellenix.ui.activity;

class ChargeCloseClickListener implements android.view.View.OnClickListener {
  final com.tellenix.ui.activity.ChargeActivity activity;

  ChargeCloseClickListener(com.tellenix.ui.activity.ChargeActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(android.view.View view) {
    activity.finish();
  }
}
