/*
 * Runnable used as the confirm action of LogoutDialogTask's dialog; running it opens
 * Login2Activity from the Main2Activity's context.
 */
package com.tellenix.ui.activity;

import com.tellenix.util.tools.ActivityNavigator;

class Login2Launcher implements Runnable {
    final LogoutDialogTask task;

    Login2Launcher(LogoutDialogTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        ActivityNavigator.start(task.activity.context, Login2Activity.class);
    }
}
