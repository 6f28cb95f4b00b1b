/*
 * Receives the button click of a ConfirmDialog after the listener has closed it.
 */
package com.tellenix.util.tools;

/**
 * The two buttons of a ConfirmDialog: onCancel for the first (cancel) button, onConfirm for the
 * second (confirm) one.
 */
public interface DialogCallback {

    void onCancel();

    void onConfirm();
}
