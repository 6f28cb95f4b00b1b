/*
 * A Runnable the clear-cache dialog runs on confirm; it starts the settings screen's clearCache.
 */
package com.tellenix.ui.activity;

/**
 * Confirm button of the clear-cache dialog.
 */
class ClearCacheDialogListener implements Runnable {
    final Setting2Activity activity;

    ClearCacheDialogListener(Setting2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.clearCache();
    }
}
