// Small stand-in for OkHttpUtils (com.zhy.http.okhttp), written for this project (not the vendor's code);
// it hands every request on to okhttp3.
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;

/**
 * Hands a failure to the callback on the main thread.
 */
class ErrorDelivery implements Runnable {

    private final Callback callback;
    private final Call call;
    private final Exception error;

    ErrorDelivery(Callback callback, Call call, Exception error) {
        this.callback = callback;
        this.call = call;
        this.error = error;
    }

    @Override
    public void run() {
        callback.onError(call, error, 0);
    }
}
