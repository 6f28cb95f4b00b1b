/*
 * Runnable that shows a short Snackbar on the owner activity's rootView. The Snackbar reports a
 * successful resource reset and appends the version value this task was built with.
 */
package com.tellenix.ui.activity;

import android.support.design.widget.Snackbar;

class ResetResourceSuccessTask implements Runnable {

    /**
     * Printed as a float after the fixed message, so 2.0 appears as "2.0".
     */
    final float version;

    final ResetResourceListener owner;

    ResetResourceSuccessTask(ResetResourceListener owner, float f) {
        this.owner = owner;
        this.version = f;
    }

    @Override
    public void run() {
        Snackbar.make(owner.activity.rootView, "重置资源成功,资源版本号:" + version, Snackbar.LENGTH_SHORT).show();
    }
}
