/*
 * Dialog button handler that dismisses the dialog whichever button was pressed. The stored
 * controller and the button index are not used.
 */
package com.tellenix.mvp.viewcontroler.aty;

import android.content.DialogInterface;

class TopicDialogDismissListener implements DialogInterface.OnClickListener {
    final TopicViewControler controller;

    TopicDialogDismissListener(TopicViewControler controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
