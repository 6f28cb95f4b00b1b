/*
 * Stateless dialog button listener that dismisses the dialog it was clicked in, whichever button
 * fired.
 */
package com.tellenix.ui.widget;

import android.content.DialogInterface;

/**
 * The cancel button of DialogHelper.showIconConfirmDialog: only closes the dialog.
 */
final class CancelClickListener2 implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
