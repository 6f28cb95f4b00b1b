// Small stand-in for OkHttpUtils (com.zhy.http.okhttp), written for this project (not the vendor's code);
// it hands every request on to okhttp3.
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

/**
 * okhttp3 callback of an enqueued RequestCall: parses the reply on the network thread with the
 * user's Callback and delivers the result or the error on the main thread.
 */
class RequestCallback implements okhttp3.Callback {

    private final Callback callback;
    private final int id;

    RequestCallback(Callback callback, int id) {
        this.callback = callback;
        this.id = id;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        deliverError(call, e);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onResponse(Call call, Response response) {
        try {
            if (call.isCanceled()) {
                deliverError(call, new IOException("Canceled!"));
                return;
            }
            if (!response.isSuccessful()) {
                deliverError(call, new IOException("request failed , reponse's code is : " + response.code()));
                return;
            }
            Object result = callback.parseNetworkResponse(response, id);
            OkHttpUtils.getInstance().deliver(new ResponseDelivery(callback, result, id));
        } catch (Exception e) {
            deliverError(call, e);
        } finally {
            if (response.body() != null) {
                response.body().close();
            }
        }
    }

    private void deliverError(Call call, Exception e) {
        if (callback != null) {
            OkHttpUtils.getInstance().deliver(new ErrorDelivery(callback, call, e, id));
        }
    }
}
