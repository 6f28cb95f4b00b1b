/*
 * Dialog button listener that only dismisses the dialog it was pressed on, whatever the button
 * index. The Topic2Activity it holds is never read.
 */
package com.tellenix.ui.activity;

import android.content.DialogInterface;

class DismissDialogListener2 implements android.content.DialogInterface.OnClickListener {

    final Topic2Activity activity;

    DismissDialogListener2(Topic2Activity topic2activity) {
        activity = topic2activity;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i) {
        dialoginterface.dismiss();
    }
}
