/*
 * Runnable that finishes the order screen's activity when run. The controller's activity must be
 * an OrderActivity, or the cast throws.
 */
package com.tellenix.mvp.viewcontroler.aty;

import com.tellenix.mvp.presenter.activity.OrderActivity;

class OrderFinishRunnable implements Runnable {
    final OrderViewControler controller;

    OrderFinishRunnable(OrderViewControler controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        ((OrderActivity) controller.activity).finish();
    }
}
