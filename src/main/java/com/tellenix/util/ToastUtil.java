/*
 * Every overload ends in show(text, duration). That method reads the application context and shows
 * the toast on the calling thread when it has a Looper; otherwise it posts a ToastTask to the main
 * thread.
 */
package com.tellenix.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.tellenix.global.EverStarApplication;

/**
 * Shows toasts with the application context, so callers need no context of their own.
 * On a thread without a Looper the toast is handed to the main thread.
 */
public class ToastUtil {

    public static void show(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void show(CharSequence text, int duration) {
        final Context context = EverStarApplication.appContext;
        // Nothing happens for null text or before the application context is set, and no error is
        // raised.
        if (context == null || text == null) {
            return;
        }
        // Any thread with a Looper shows the toast directly, not just the main thread.
        if (Looper.myLooper() != null) {
            Toast.makeText(context, text, duration).show();
        } else {
            // A new main-thread Handler is made for each such call.
            new Handler(Looper.getMainLooper()).post(new ToastTask(context, text, duration));
        }
    }

    public static void showToast(CharSequence text, int duration) {
        show(text, duration);
    }

    public static void showMessage(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showMessage(CharSequence text, int duration) {
        show(text, duration);
    }

    public static void showAlert(CharSequence text, int duration) {
        show(text, duration);
    }

    public static void showHint(CharSequence text, int duration) {
        show(text, duration);
    }

    public static void showWithDuration(CharSequence text, int duration) {
        show(text, duration);
    }
}
