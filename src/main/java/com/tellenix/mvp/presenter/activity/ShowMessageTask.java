/*
 * Runnable that holds one message and, when run, shows it through ShareUtil.showMessage with the
 * MediaPlayActivity's context.
 */
package com.tellenix.mvp.presenter.activity;

import com.tellenix.common.share.ShareUtil;

/**
 * 显示消息的任务
 */
class ShowMessageTask implements Runnable {
    final MediaPlayActivity activity;
    final String message;

    ShowMessageTask(MediaPlayActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        ShareUtil.showMessage(activity.context, message);
    }
}
