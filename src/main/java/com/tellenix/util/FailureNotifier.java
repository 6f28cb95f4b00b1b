/*
 * Reports a failed FetchTask on the UI thread by calling onError with null.
 */
package com.tellenix.util;

class FailureNotifier implements Runnable {
    final FetchTask task;

    FailureNotifier(FetchTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.callback.onError(null);
    }
}
