/*
 * Login callback for Main2Activity that, after the base behaviour, shows a confirm dialog asking
 * the user to log in, with OpenLoginTask handed over to open the login screen.
 */
package com.tellenix.mvp.presenter.activity;

import com.tellenix.R;
import com.tellenix.callback.LoginCallback;
import com.tellenix.ui.widget.DialogHelper;

/**
 * 监听登录对话框处理
 */
class LoginRequiredHandler extends LoginCallback {
    final Main2Activity activity;

    LoginRequiredHandler(Main2Activity activity) {
        this.activity = activity;
    }


    @Override
    public void showLoginDialog() {
        // The base showLoginDialog runs first. The dialog is then built from activity.context
        // strings and cannot be dismissed by touching outside it.
        super.showLoginDialog();
        //显示Dialog
        DialogHelper.showIconConfirmDialog(activity.context, activity.context.getString(R.string.tips), activity.context.getString(R.string.login_first_tips), activity.context.getString(R.string.ok),
                activity.context.getString(R.string.cancel), new OpenLoginTask(this))
                .setCanceledOnTouchOutside(false);
    }
}
