/*
 * Click handler that closes the topic pay screen by finishing the activity it was given.
 */
package com.tellenix.ui.activity;

class TopicPayCloseClickListener implements android.view.View.OnClickListener {
  final com.tellenix.ui.activity.TopicPayActivity activity;

  TopicPayCloseClickListener(com.tellenix.ui.activity.TopicPayActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(android.view.View view) {
    activity.finish();
  }
}
