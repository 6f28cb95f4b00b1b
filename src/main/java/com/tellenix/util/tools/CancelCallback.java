/*
 * Callback that a ProgressDialog2 cancel button calls after closing the dialog.
 */
package com.tellenix.util.tools;

/**
 * Called when the user cancels a ProgressDialog2 with its cancel button.
 */
public interface CancelCallback {

    void onCancel();
}
