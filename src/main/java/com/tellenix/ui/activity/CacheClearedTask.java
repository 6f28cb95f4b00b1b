/*
 * Performs one step of the cache clearing on the main thread. Each step code chooses what the
 * shared progress dialog shows, or closes it and refreshes the cache size.
 */
package com.tellenix.ui.activity;

import android.widget.Toast;

import com.tellenix.util.ToastUtil;

/**
 * One step of the cache clearing, on the main thread: updates or closes the progress dialog and,
 * when done, shows the new cache size.
 */
class CacheClearedTask implements Runnable {
    /**
     * Step codes passed in by CacheClearedListener; value matters only for PROGRESS.
     */
    static final int START = 0;
    static final int PROGRESS = 1;
    static final int INSTALL = 2;
    static final int FINISHED = 3;
    static final int FAILED = 4;

    final CacheClearedListener listener;
    final int step;
    final float value;

    CacheClearedTask(CacheClearedListener listener, int step, float value) {
        this.listener = listener;
        this.step = step;
        this.value = value;
    }

    @Override
    public void run() {
        // Nothing is shown for a screen that is already closing.
        if (listener.activity.isFinishing()) {
            return;
        }
        switch (step) {
            case START:
                listener.appHelper.show("正在清除缓存...");
                break;
            case PROGRESS:
                // The cast truncates, so 42.9 shows as "42%".
                listener.appHelper.show("正在下载资源 " + (int) value + "%");
                break;
            case INSTALL:
                listener.appHelper.show("正在安装资源包");
                break;
            case FINISHED:
                // The toast appears only while the dialog is still open, so a second FINISHED
                // closes nothing and shows no second toast.
                if (listener.appHelper.isShowing()) {
                    listener.appHelper.dismiss();
                    ToastUtil.show("清除完成", Toast.LENGTH_SHORT);
                }
                listener.activity.showCacheSize();
                break;
            case FAILED:
                // A failure always dismisses and toasts, whether the dialog was showing or not.
                listener.appHelper.dismiss();
                ToastUtil.show("清除失败", Toast.LENGTH_SHORT);
                listener.activity.showCacheSize();
                break;
        }
    }
}
