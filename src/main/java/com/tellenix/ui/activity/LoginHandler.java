/*
 * Main-thread handler for LoginActivity's post-login work, built like Login2Handler but using a
 * progress dialog. Message 1, which LoginStateListener posts on success or on completion, checks
 * the local exam database. It then either starts three async syncs that report to activity.handler
 * or closes the screen. Message 10001 is counted in a static flag, and the third one ends the
 * wait.
 */
package com.tellenix.ui.activity;

import android.os.Handler;
import android.os.Message;

import com.tellenix.database.DbAdapter;
import com.tellenix.util.tools.ExamDataSync;

/**
 * 登录的handler，用于接收子线程发过来的消息。
 */
class LoginHandler extends Handler {
    final LoginActivity activity;

    LoginHandler(LoginActivity activity) {
        this.activity = activity;
    }


    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:



                ExamDataSync sync = new ExamDataSync(activity);



                activity.progressHelper.show("正在同步下载用户数据...");
                // The sync runs only if table DataBaseTest exists, has the MainTestItem column and
                // no uploads are pending; otherwise the dialog is dismissed and the activity
                // finishes.
                boolean isOk = DbAdapter.tableHasColumn(activity, "DataBaseTest", "MainTestItem")
                        && DbAdapter.isTableExists(activity, "DataBaseTest") && DbAdapter.getUploadCount(activity) == 0;

                if (isOk) {

                    activity.progressHelper.show("正在同步下载用户数据...");

                    sync.syncWrongSetAsync(activity.handler);
                    sync.syncFavoritesAsync(activity.handler);
                    sync.fetchNotesAsync(activity.handler);
                }

                if (!isOk) {
                    // Dismisses only while the dialog is showing, so a dialog that is already
                    // closed is left alone.
                    if (activity.progressHelper.isShowing()) {


                        activity.progressHelper.dismiss();

                    }
                    activity.finish();
                }

                break;

            case 10001:


                // flag is static, so it counts across LoginActivity instances; it must reach
                // exactly 3 (1, 2, 3) before it resets to 0, the progress is dismissed and the
                // screen finishes.
                LoginActivity.flag++;
                if (LoginActivity.flag == 3) {
                    LoginActivity.flag = 0;
                    if (activity.progressHelper.isShowing()) {

                        activity.progressHelper.dismiss();
                    }
                    activity.finish();
                }

                break;
        }
    }
}
