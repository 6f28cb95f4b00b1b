/*
 * Builds question dialogs on AlertDialog.Builder. Each show method sets the message and buttons on
 * this builder, then creates and shows the dialog. ConfirmDialogCancelListener and
 * ConfirmDialogConfirmListener route the clicks to the DialogCallback.
 */
package com.tellenix.util.tools;

import android.content.Context;
import android.support.v7.app.AlertDialog;

/**
 * A question with two buttons. Either built like any AlertDialog (setTitle, setMessage,
 * setNegativeButton, setPositiveButton, show), or shown in one call with a DialogCallback: the
 * first button text is the cancel button (onCancel), the second the confirm button (onConfirm).
 * An empty button text leaves that button out.
 */
public class ConfirmDialog extends AlertDialog.Builder {

    public ConfirmDialog(Context context) {
        super(context);
    }

    /**
     * The message with a single confirm button.
     */
    public void show(String message, DialogCallback callback) {
        setMessage(message);
        // Only the positive button is set here, so a negative button set by an earlier call on
        // this same builder remains.
        setPositiveButton("确定", new ConfirmDialogConfirmListener(callback));
        // Builder.show creates a new dialog from the current settings each time it is called.
        show();
    }

    public void show(String message, String cancelText, String confirmText, DialogCallback callback) {
        setMessage(message);
        setNegativeButton(cancelText, new ConfirmDialogCancelListener(callback));
        setPositiveButton(confirmText, new ConfirmDialogConfirmListener(callback));
        show();
    }

    /**
     * Two choices for the message: the first calls onCancel, the second onConfirm.
     */
    public void showChoice(String message, String firstText, String secondText, DialogCallback callback) {
        // Simply forwards, so firstText becomes the negative button and secondText the positive
        // one.
        show(message, firstText, secondText, callback);
    }
}
