/*
 * Dialog button handler that opens the login screen: it starts Login2Activity from the
 * controller's activity through ActivityNavigator, and leaves the dialog and the current activity
 * as they are.
 */
package com.tellenix.mvp.viewcontroler.aty;

import android.content.DialogInterface;

import com.tellenix.ui.activity.Login2Activity;
import com.tellenix.util.tools.ActivityNavigator;

class LoginClickListener implements DialogInterface.OnClickListener{
    final TopicViewControler controller;

    LoginClickListener(TopicViewControler controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ActivityNavigator.startActivity(controller.activity, Login2Activity.class);
    }
}
