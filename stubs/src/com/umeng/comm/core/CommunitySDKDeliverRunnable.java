/*
 * Small stand-in for the Umeng community SDK (com.umeng.comm), written for this project
 * (not the vendor's code). It holds only the members this project uses.
 */
package com.umeng.comm.core;

import com.umeng.comm.core.listeners.Listeners;

/**
 * Hands a community response to its listener on the main thread.
 */
class CommunitySDKDeliverRunnable<T> implements Runnable {
    private final Listeners.FetchListener<T> listener;
    private final T response;

    CommunitySDKDeliverRunnable(Listeners.FetchListener<T> listener, T response) {
        this.listener = listener;
        this.response = response;
    }

    @Override
    public void run() {
        listener.onComplete(response);
    }
}
