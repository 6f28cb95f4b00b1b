/*
 * Calls supportInvalidateOptionsMenu on Main2Activity so that its options menu is rebuilt.
 */
package com.tellenix.mvp.presenter.activity;

/**
 * 刷新菜单的任务
 */
class RefreshMenuTask implements Runnable {
    final Main2Activity activity;

    RefreshMenuTask(Main2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.supportInvalidateOptionsMenu();
    }
}
