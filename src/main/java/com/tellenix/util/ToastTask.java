/*
 * Runnable that holds everything a toast needs, so it can be built on one thread and shown on
 * another.
 */
package com.tellenix.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows one toast when run; ToastUtil posts it to the main thread.
 */
class ToastTask implements Runnable {
    final Context context;
    final CharSequence text;
    final int duration;

    ToastTask(Context context, CharSequence text, int duration) {
        this.context = context;
        this.text = text;
        this.duration = duration;
    }

    @Override
    public void run() {
        // Creating the toast needs a Looper on the thread that runs this.
        Toast.makeText(context, text, duration).show();
    }
}
