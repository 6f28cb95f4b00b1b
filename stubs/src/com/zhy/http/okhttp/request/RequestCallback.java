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

    RequestCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        deliverError(call, e);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onResponse(Call call, Response response) {
        try {
            // Cancelled calls are not singled out and success is just isSuccessful, unlike the
            // library, which checks cancellation first and asks the callback's validateReponse.
            if (!response.isSuccessful()) {
                deliverError(call, new IOException("request failed , reponse's code is : " + response.code()));
                return;
            }
            Object result = callback.parseNetworkResponse(response, 0);
            OkHttpUtils.getInstance().deliver(new ResponseDelivery(callback, result));
        } catch (Exception e) {
            deliverError(call, e);
        } finally {
            if (response.body() != null) {
                response.body().close();
            }
        }
    }

    private void deliverError(Call call, Exception e) {
        OkHttpUtils.getInstance().deliver(new ErrorDelivery(callback, call, e));
    }
}
