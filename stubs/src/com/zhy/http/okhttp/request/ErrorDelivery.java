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
    private final int id;

    ErrorDelivery(Callback callback, Call call, Exception error, int id) {
        this.callback = callback;
        this.call = call;
        this.error = error;
        this.id = id;
    }

    @Override
    public void run() {
        callback.onError(call, error, id);
    }
}
