/*
 * Carries the type, status and empty flag fixed on the worker thread in final fields, so the
 * owner's onLoadResult receives them on the main thread.
 */
package com.tellenix.ui.fragment.base;

import com.tellenix.enumerate.LoadingType;
import com.tellenix.enumerate.PageStatus;

/**
 * Hands a finished load back to its BaseFragment2 on the main thread.
 */
class BaseFragment2ResultTask implements Runnable {
    final BaseFragment2 owner;
    final LoadingType type;
    final PageStatus status;
    final boolean empty;

    BaseFragment2ResultTask(BaseFragment2 owner, LoadingType type, PageStatus status, boolean empty) {
        this.owner = owner;
        this.type = type;
        this.status = status;
        this.empty = empty;
    }

    @Override
    public void run() {
        owner.onLoadResult(type, status, empty);
    }
}
