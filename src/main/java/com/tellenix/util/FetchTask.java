/*
 * Runnable that loadAsync puts on a background thread. It loads the URL synchronously through the
 * client, then posts either a success or a failure notifier to the UI thread, carrying this task
 * so the notifier can reach its callback.
 */
package com.tellenix.util;

import android.text.TextUtils;

class FetchTask implements Runnable {
    final CachedHttpClient client;
    final CachePolicy policy;
    final String url;
    final DataCallback callback;

    FetchTask(CachedHttpClient client, CachePolicy policy, String url, DataCallback callback) {
        this.client = client;
        this.policy = policy;
        this.url = url;
        this.callback = callback;
    }

    @Override
    public void run() {
        //在子线程里运行获取数据。
        String result = client.loadString(policy, url);
        //切换回主线程回调
        if (!TextUtils.isEmpty(result)) {
            if (callback != null) {
				ThreadUtil.runOnUiThread(new SuccessNotifier(this, result));
            }
        } else {
            if (callback != null) {
				ThreadUtil.runOnUiThread(new FailureNotifier(this));
            }
        }
    }
}
