/*
 * Dialog action for a wrong-password unbind result that calls Register2Activity.start with false
 * from the task's Login2Activity.
 */
package com.tellenix.ui.activity;

class ResetPasswordRunnable implements Runnable {
    final UnbindPhoneTask task;

    ResetPasswordRunnable(UnbindPhoneTask task) {
        this.task = task;
    }

    @Override
    public void run() {


        Register2Activity.start(task.activity,false);
    }
}
