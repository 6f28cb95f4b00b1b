/*
 * LoginCallback for Main2Activity that, when a login is required, first runs the base class's
 * handling and then shows a confirm dialog whose confirm action is Login2Launcher.
 */
package com.tellenix.ui.activity;

import com.tellenix.callback.LoginCallback;
import com.tellenix.mvp.presenter.activity.Main2Activity;
import com.tellenix.ui.widget.DialogHelper;

class LogoutDialogTask extends LoginCallback {
    final Main2Activity activity;

    LogoutDialogTask(Main2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoginRequired() {
        super.onLoginRequired();
        // The title, message and two button texts all come from string resources; outside touches
        // are disabled, so the dialog closes only through its buttons.
        DialogHelper.showIconConfirmDialog(activity.context, activity.context.getString(2131231023), activity.context.getString(2131231578), activity.context.getString(2131231089), activity.context.getString(2131231010), new Login2Launcher(this)).setCanceledOnTouchOutside(false);
    }
}
