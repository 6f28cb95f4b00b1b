/*
 * Calls loadData on a worker thread and reduces the result to a boolean with isSuccess there, so
 * only that flag crosses to the main thread. An Exception from loadData is logged and judged as
 * null, which is a failure.
 */
package com.tellenix.ui.view;

import com.tellenix.util.LogUtils;
import com.tellenix.util.ThreadUtil;

/**
 * Runs a BuyStatusView's load on a worker thread and posts the outcome back to the view.
 */
class BuyStatusViewLoadTask implements Runnable {
    final BuyStatusView owner;

    BuyStatusViewLoadTask(BuyStatusView owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        Object data = null;
        try {
            data = owner.loadData();
        } catch (Exception e) {
            // A failing load counts as a load without data.
            LogUtils.logException(owner.getClass(), e);
        }
        ThreadUtil.runOnMainThread(new BuyStatusViewResultTask(owner, BuyStatusView.isSuccess(data)));
    }
}
