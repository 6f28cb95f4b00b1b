/*
 * Coordinates logout with record syncing using two counters on Setting2Activity: retryCount and
 * tapCount, which this handler raises once per finished job. Every path ends in logout, which
 * closes the sync dialog, starts UserInfoUploadTask, hides the logout row and shows a toast.
 */
package com.tellenix.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.tellenix.task.UserInfoUploadTask;
import com.tellenix.util.ToastUtil;
import com.tellenix.util.tools.AppHelper;

/**
 * Logout of the settings screen. Message 0: the records are being synced (retryCount upload jobs
 * started); each finished job sends 10001 and counts in tapCount; once all are done, or at once
 * when there was nothing to sync (message 1), UserInfoUploadTask logs the user out.
 */
class SettingHandler extends Handler {
    static final int MSG_SYNC_START = 0;
    static final int MSG_LOGOUT = 1;
    static final int MSG_SYNC_DONE = 10001;

    final Setting2Activity activity;
    private final AppHelper helper;

    SettingHandler(Setting2Activity activity) {
        this.activity = activity;
        // AppHelper is built with the activity, so its dialog belongs to that window.
        this.helper = new AppHelper(activity);
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_SYNC_START:
                helper.show("正在同步个人记录到云端...");
                break;
            case MSG_SYNC_DONE:
                // The equality check fires once, on the message that makes the counts equal: with
                // retryCount 3, the third 10001 logs out.
                activity.tapCount++;
                // With retryCount 0 this never logs out; that case goes through MSG_LOGOUT.
                if (activity.retryCount > 0 && activity.tapCount == activity.retryCount) {
                    logout();
                }
                break;
            case MSG_LOGOUT:
                logout();
                break;
        }
    }

    private void logout() {
        helper.dismiss();
        // new String[0] gives the varargs execute an empty argument array.
        new UserInfoUploadTask(activity).execute(new String[0]);
        activity.logoutLayout.setVisibility(View.INVISIBLE);
        ToastUtil.show("已退出登录", Toast.LENGTH_SHORT);
    }
}
