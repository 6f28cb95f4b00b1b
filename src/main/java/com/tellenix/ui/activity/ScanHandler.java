/*
 * Handles ScanCodeTask's messages on the thread that created it. It owns one wait dialog, created
 * on the first message 1 and reused for later scans.
 */
package com.tellenix.ui.activity;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * Shows the progress of a scanned sign-in (ScanCodeTask): 1 shows the wait dialog, 2 closes it,
 * 3 tells the result (arg1 1 for success, which also closes the scan screen).
 */
class ScanHandler extends Handler {
    final ScanActivity activity;
    private ProgressDialog waitDialog;

    ScanHandler(ScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Once the activity is finishing, every message is dropped, so no dialog or toast targets
        // a closing window.
        if (activity.isFinishing()) {
            return;
        }
        switch (msg.what) {
            case 1:
                if (waitDialog == null) {
                    waitDialog = new ProgressDialog(activity);
                    waitDialog.setMessage("正在登录，请稍候…");
                    waitDialog.setCancelable(false);
                }
                waitDialog.show();
                break;
            case 2:
                // Message 2 can arrive when no dialog was shown, for example if message 1 was
                // dropped while finishing, so both conditions are checked.
                if (waitDialog != null && waitDialog.isShowing()) {
                    waitDialog.dismiss();
                }
                break;
            case 3:
                if (msg.arg1 == 1) {
                    Toast.makeText(activity, "扫码登录成功", Toast.LENGTH_SHORT).show();
                    // Only success closes the scan screen; a failure leaves it open to scan again.
                    activity.finish();
                } else {
                    Toast.makeText(activity, "扫码登录失败，请重试", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }
}
