/*
 * Calls the owner's loadData on a worker thread and posts the result back as a
 * BaseListFragmentResultTask. An Exception thrown by loadData is logged and reaches the owner as
 * null data; throwables that are not Exceptions are not caught.
 */
package com.tellenix.ui.fragment.base;

import com.tellenix.util.LogUtils;
import com.tellenix.util.ThreadUtil;

/**
 * Runs a BaseListFragment's data hook on a worker thread and posts the result to the main thread.
 */
class BaseListFragmentLoadTask implements Runnable {
    final BaseListFragment owner;

    BaseListFragmentLoadTask(BaseListFragment owner) {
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
        ThreadUtil.runOnMainThread(new BaseListFragmentResultTask(owner, data));
    }
}
