/*
 * Dismisses the dialog when its button is pressed, whatever button index arrives in which.
 */
package com.tellenix.ui.fragment;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {

    final FreeTopicFragment fragment;

    CancelDialogListener(FreeTopicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}
