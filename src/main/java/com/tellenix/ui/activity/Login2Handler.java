/*
 * Main-thread handler that drives Login2Activity after login. Message 0, which the login callback
 * posts on success or on completion, checks the local exam database. It then either starts three
 * async syncs that report back to activity.handler or closes the screen. Message 10001 is counted,
 * and the screen closes once the count reaches three.
 */
package com.tellenix.ui.activity;

import android.os.Handler;
import android.os.Message;

import com.tellenix.database.DbAdapter;
import com.tellenix.ui.view.MetaballView;
import com.tellenix.util.tools.ExamDataSync;

class Login2Handler extends Handler {
  final Login2Activity activity;

  Login2Handler(Login2Activity activity) {
    this.activity = activity;
  }

  @Override
  public void handleMessage(Message msg) {
    switch (msg.what) {
      case 0:
        ExamDataSync sync = new ExamDataSync(activity);
        activity.showLoading();
        // The sync runs only when table DataBaseTest exists, has the MainTestItem column and there
        // are no pending uploads; any failed check hides loading and finishes at once.
        boolean isOk = DbAdapter.tableHasColumn(activity, "DataBaseTest", "MainTestItem")
            && DbAdapter.isTableExists(activity, "DataBaseTest") && DbAdapter.getUploadCount(activity) == 0;

        if (isOk) {
          activity.showLoading();
          sync.syncWrongSetAsync(activity.handler);
          sync.syncFavoritesAsync(activity.handler);
          sync.fetchNotesAsync(activity.handler);
        }

        if (!isOk) {
          activity.hideLoading();

          activity.finish();
        }
        break;
      case 10001:
        Login2Activity.flag++;
        // flag is a static counter: successive 10001 messages take it to 1, 2 and 3, and on 3 it
        // resets to 0, hides loading and finishes the activity.
        if (Login2Activity.flag == 3) {
          Login2Activity.flag = 0;
          MetaballView mLoading = activity.mLoading;
          activity.hideLoading();
          activity.finish();
        }
        break;
    }
  }
}
