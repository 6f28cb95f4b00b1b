/*
 * Action of the unbind success dialog that shows loading on the task's Login2Activity and submits
 * the login again.
 */
package com.tellenix.ui.activity;

class UnbindSuccessRunnable implements Runnable {
    final UnbindPhoneTask task;

    UnbindSuccessRunnable(UnbindPhoneTask task) {
        this.task = task;
    }

    @Override
    public void run() {

        task. activity.showLoading();
        task. activity.submitLogin();
    }
}
