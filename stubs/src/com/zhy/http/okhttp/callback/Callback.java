// Small stand-in for OkHttpUtils (com.zhy.http.okhttp), written for this project (not the vendor's code);
// it hands every request on to okhttp3.
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Result handler of an enqueued request: parseNetworkResponse runs on the network thread,
 * onResponse / onError on the main thread. id, the request's id, is 0: no caller sets one.
 */
public abstract class Callback<T> {

    /**
     * Lacks the library's onBefore, onAfter and inProgress hooks.
     */
    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);
}
