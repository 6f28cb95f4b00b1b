/*
 * A ProgressDialog in horizontal style whose show method adds a message and a negative button.
 * ProgressDialog2CancelListener routes that button to the CancelCallback.
 */
package com.tellenix.util.tools;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * A horizontal progress bar dialog with a message and a cancel button (used for the APK
 * download). setMax and setProgress move the bar.
 */
public class ProgressDialog2 extends ProgressDialog {

    public ProgressDialog2(Context context) {
        super(context);
        // Set in the constructor so the style is in place before the dialog is first shown.
        setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
    }

    /**
     * Shows the dialog; the cancel button closes it and calls the callback's onCancel.
     */
    public void show(String message, String cancelText, CancelCallback callback) {
        setMessage(message);
        setButton(BUTTON_NEGATIVE, cancelText, new ProgressDialog2CancelListener(callback));
        show();
    }
}
