/*
 * Delivers the text a FetchTask loaded to its callback's onSuccess; FetchTask posts it to the UI
 * thread.
 */
package com.tellenix.util;

class SuccessNotifier implements Runnable {
    final FetchTask task;
    final String result;

    SuccessNotifier(FetchTask task, String result) {
        this.task = task;
        this.result = result;
    }

    @Override
    public void run() {
        task.callback.onSuccess(result);
    }
}
