/*
 * Carries one dialog step to the main thread through runOnUiThread, since the reset listener may
 * be called from another thread. Run uses the listener's shared ProgressDialog and the activity's
 * rootView. Each instance holds fixed values and does one step.
 */
package com.tellenix.ui.activity;

import android.support.design.widget.Snackbar;

/**
 * One step of the data-repair screen's resource reset, on the main thread: shows, updates or
 * closes the progress dialog.
 */
class ResetResourceDialogTask implements Runnable {

    static final int START = 0;
    static final int PROGRESS = 1;
    static final int DISMISS = 2;
    static final int FAILED = 3;

    final ResetResourceListener owner;
    final int step;
    final float progress;

    ResetResourceDialogTask(ResetResourceListener owner, int step, float progress) {
        this.owner = owner;
        this.step = step;
        this.progress = progress;
    }

    @Override
    public void run() {
        // Once the activity is finishing, its window is going away, so no dialog or Snackbar is
        // touched.
        if (owner.activity.isFinishing()) {
            return;
        }
        switch (step) {
            case START:
                owner.loadingDialog.setMessage("正在重置资源");
                owner.loadingDialog.show();
                break;
            case PROGRESS:
                // The cast truncates rather than rounds: 42.9 shows as 42%.
                owner.loadingDialog.setMessage("正在下载资源 " + (int) progress + "%");
                break;
            case DISMISS:
                owner.loadingDialog.dismiss();
                break;
            case FAILED:
                // The dialog is dismissed first so the Snackbar on rootView is not hidden behind
                // it.
                owner.loadingDialog.dismiss();
                Snackbar.make(owner.activity.rootView, "重置资源失败", Snackbar.LENGTH_SHORT).show();
                break;
        }
    }
}
