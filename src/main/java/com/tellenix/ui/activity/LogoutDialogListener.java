/*
 * On confirmation it starts uploading the records not yet synced and tells Setting2Activity's
 * handler whether to wait for the upload or log out at once.
 */
package com.tellenix.ui.activity;

import com.tellenix.util.tools.ExamDataSync;

/**
 * Confirm button of the logout dialog: uploads the records not yet synced, then SettingHandler
 * logs the user out.
 */
class LogoutDialogListener implements Runnable {
    final Setting2Activity activity;

    LogoutDialogListener(Setting2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The tap counter on the settings screen starts again from zero.
        activity.tapCount = 0;
        activity.retryCount = new ExamDataSync(activity.getApplicationContext())
                .syncPendingByThread(activity.handler);
        // A count above zero means uploads are running and logout waits for them; zero or less
        // logs out at once.
        if (activity.retryCount > 0) {
            activity.handler.sendEmptyMessage(SettingHandler.MSG_SYNC_START);
        } else {
            activity.handler.sendEmptyMessage(SettingHandler.MSG_LOGOUT);
        }
    }
}
