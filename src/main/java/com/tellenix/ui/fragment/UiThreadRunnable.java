/*
 * Forwards the wrapped runnable to the UI thread of the fragment's activity, so any thread can
 * trigger UI work.
 */
package com.tellenix.ui.fragment;

class UiThreadRunnable implements Runnable {

    final VideoListFragment fragment;
    final Runnable runnable;

    UiThreadRunnable(VideoListFragment fragment, Runnable runnable) {
        this.fragment = fragment;
        this.runnable = runnable;
    }

    @Override
    public void run() {
        // The fragment must still be attached, since getActivity returns null once it is detached.
        fragment.getActivity().runOnUiThread(runnable);
    }

}
