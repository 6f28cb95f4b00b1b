/*
 * Calls the owner's loadInBackground with the given type on a worker thread. Any Exception is
 * logged and swallowed, so a failed load still posts a BaseFragment2ResultTask. That task carries
 * the status resolved from the data and an empty flag, both computed here, off the main thread.
 */
package com.tellenix.ui.fragment.base;

import com.tellenix.enumerate.LoadingType;
import com.tellenix.enumerate.PageStatus;
import com.tellenix.util.LogUtils;
import com.tellenix.util.ThreadUtil;

import java.util.List;
import java.util.Map;

/**
 * Runs one load of a BaseFragment2 on a worker thread and posts the outcome to the main thread.
 */
class BaseFragment2LoadTask implements Runnable {
    final BaseFragment2 owner;
    final LoadingType type;

    BaseFragment2LoadTask(BaseFragment2 owner, LoadingType type) {
        this.owner = owner;
        this.type = type;
    }

    @Override
    public void run() {
        Object data = null;
        try {
            data = owner.loadInBackground(type);
        } catch (Exception e) {
            // A failing load counts as a load without data.
            LogUtils.logException(owner.getClass(), e);
        }
        PageStatus status = BaseFragment2.resolveStatus(data);
        // Only an empty List or an empty Map sets this, so null data, including a load that threw,
        // leaves it false.
        boolean empty = (data instanceof List && ((List) data).isEmpty())
                || (data instanceof Map && ((Map) data).isEmpty());
        ThreadUtil.runOnMainThread(new BaseFragment2ResultTask(owner, type, status, empty));
    }
}
