/*
 * Small stand-in for the Umeng community SDK (com.umeng.comm), written for this project
 * (not the vendor's code). It holds only the members this project uses.
 */
package com.umeng.comm.core.listeners;

/**
 * Callback types of the community calls. onStart runs when a call begins, onComplete on the main
 * thread with the response.
 */
public class Listeners {

    public interface FetchListener<T> {
        void onStart();

        void onComplete(T response);
    }

    /** A FetchListener that only cares about the result. */
    public abstract static class SimpleFetchListener<T> implements FetchListener<T> {
        @Override
        public void onStart() {
        }
    }
}
