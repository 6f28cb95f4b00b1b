/*
 * Runnable that starts Login2Activity through ActivityNavigator, reaching the context via the
 * owning LoginRequiredHandler's activity, so that handler's activity must be set before it runs.
 */
package com.tellenix.mvp.presenter.activity;

import com.tellenix.ui.activity.Login2Activity;
import com.tellenix.util.tools.ActivityNavigator;

/**
 * 执行打开登录界面的任务
 */
class OpenLoginTask implements Runnable {
    final LoginRequiredHandler owner;

    OpenLoginTask(LoginRequiredHandler owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        ActivityNavigator.start(owner.activity.context, Login2Activity.class);
    }
}
