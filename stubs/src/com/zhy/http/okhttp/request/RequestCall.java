// Small stand-in for OkHttpUtils (com.zhy.http.okhttp), written for this project (not the vendor's code);
// it hands every request on to okhttp3.
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * A built request, run either synchronously (execute()) or in the background with a callback
 * (execute(Callback)).
 */
public class RequestCall {

    private final Call call;

    public RequestCall(Request request) {
        call = OkHttpUtils.getInstance().getOkHttpClient().newCall(request);
    }

    public Response execute() throws IOException {
        return call.execute();
    }

    /**
     * A null callback is not swapped for a default here, unlike the library.
     */
    public void execute(Callback callback) {
        call.enqueue(new RequestCallback(callback));
    }
}
