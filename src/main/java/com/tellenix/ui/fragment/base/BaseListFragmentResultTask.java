/*
 * Holds the loaded object unchanged and passes it to onLoadResult on the main thread, where the
 * empty check and view updates happen.
 */
package com.tellenix.ui.fragment.base;

/**
 * Hands a finished load back to its BaseListFragment on the main thread.
 */
class BaseListFragmentResultTask implements Runnable {
    final BaseListFragment owner;
    final Object data;

    BaseListFragmentResultTask(BaseListFragment owner, Object data) {
        this.owner = owner;
        this.data = data;
    }

    @Override
    public void run() {
        owner.onLoadResult(data);
    }
}
