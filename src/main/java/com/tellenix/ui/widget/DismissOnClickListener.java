/*
 * Closes the dialog on any button press and does nothing else.
 */
package com.tellenix.ui.widget;

import android.content.DialogInterface;

final class DismissOnClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
