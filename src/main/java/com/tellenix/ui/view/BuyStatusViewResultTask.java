/*
 * Carries the success flag fixed on the worker thread and calls onLoadResult with it on the main
 * thread, where the views change.
 */
package com.tellenix.ui.view;

/**
 * Hands a finished load back to its BuyStatusView on the main thread.
 */
class BuyStatusViewResultTask implements Runnable {
    final BuyStatusView owner;
    final boolean success;

    BuyStatusViewResultTask(BuyStatusView owner, boolean success) {
        this.owner = owner;
        this.success = success;
    }

    @Override
    public void run() {
        owner.onLoadResult(success);
    }
}
