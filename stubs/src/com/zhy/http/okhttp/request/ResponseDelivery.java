// Small stand-in for OkHttpUtils (com.zhy.http.okhttp), written for this project (not the vendor's code);
// it hands every request on to okhttp3.
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.callback.Callback;

/**
 * Hands a parsed reply to the callback on the main thread.
 */
class ResponseDelivery implements Runnable {

    private final Callback callback;
    private final Object result;

    ResponseDelivery(Callback callback, Object result) {
        this.callback = callback;
        this.result = result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        callback.onResponse(result, 0);
    }
}
