/*
 * Handler that turns MainActivity's integer message codes into UI reactions: toasts, confirm
 * dialogs, a version check, and the wrap-up after a counted series of upload messages. Each dialog
 * case builds a fresh ConfirmDialog whose callback holds this handler, so SettingsNavigator and
 * LoginNavigator reach the activity through mainActivity. Codes not listed reach the default
 * branch and are ignored.
 */
package com.tellenix.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.tellenix.database.DbAdapter;
import com.tellenix.event.UserEvent;
import com.tellenix.global.EverStarApplication;
import com.tellenix.util.ToastUtil;
import com.tellenix.util.tools.ConfirmDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * Handler：处理各种message消息
 */
@SuppressWarnings("ALL")
class MainMessageHandler extends Handler {
    final MainActivity mainActivity;
    /**
     * Dialog texts read by the 14 and 3/4 cases below; they are plain fields, so their value at
     * handling time is what the dialog shows.
     */
    String networkErrorMessage = "亲，资源更新失败，请设置网络连接，保证网络畅通";
    String cancelLabel = "取消";
    String settingsLabel = "设置";
    String loginElsewhereMessage = "亲，该账号在其他手机上登陆了，请重新登陆";
    String notNowLabel = "暂不登陆";
    String loginNowLabel = "立即登陆";

    MainMessageHandler(MainActivity activity) {
        this.mainActivity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 15:
                Toast.makeText(mainActivity.getApplicationContext(),
                        mainActivity.getString(2131231044), Toast.LENGTH_SHORT).show();
                break;

            case 13:
                // The prompt only appears while pageIndex is 1; at any other page this message is
                // dropped.
                if (mainActivity.pageIndex == 1) {
                    ConfirmDialog questionBoxDialog = new ConfirmDialog(mainActivity);
                    questionBoxDialog.show(MainActivity.defaultPageName,
                            new EmptyCallback(this));
                }
                break;

            case 11:
                Toast.makeText(mainActivity.getApplicationContext(), "服务器超时，请连接网络", Toast.LENGTH_LONG)
                        .show();
                break;

            case 10:
                mainActivity.startupChecker.checkVersion();
                break;

            case 14:
                // Confirm opens the system settings screen through SettingsNavigator; cancel does
                // nothing.
                ConfirmDialog questionBoxDialog = new ConfirmDialog(mainActivity);
                questionBoxDialog.show(networkErrorMessage, cancelLabel,
                        settingsLabel, new SettingsNavigator(this));
                break;
            // Codes 3 and 4 share the same re-login prompt.
            case 3:
            case 4:
                questionBoxDialog = new ConfirmDialog(mainActivity);
                questionBoxDialog.show(
                        loginElsewhereMessage, notNowLabel,
                        loginNowLabel, new LoginNavigator(this));
                break;
            case 10001:
                // Each 10001 counts one finished upload. The wrap-up runs when the count equals
                // retryCount, retryCount is positive and isLoading is still true. Example: with
                // retryCount 3 the third message triggers it, and isLoading then turns false so
                // later messages change nothing.
                mainActivity.tapCount++;
                if (mainActivity.tapCount == mainActivity.retryCount && mainActivity.retryCount > 0 && mainActivity.isLoading) {
                    // 如果提交完成次数达到提交总数，则算是完成
                    if (mainActivity.helper.isFinished()) {
                    }
                    // The helper is closed and the loading flag cleared, then the user is told,
                    // and stored user info and user tables are reset before UserEvent.Logout is
                    // posted.
                    mainActivity.helper.close();
                    mainActivity.isLoading = false;
                    ToastUtil.show("上传成功。", Toast.LENGTH_SHORT);
                    EverStarApplication.userInfo.resetUserInfo(mainActivity);
                    DbAdapter.resetUserTables(mainActivity);
                    EventBus.getDefault().post(UserEvent.Logout);
                }
                break;
            default:
                break;
        }

    }

}
