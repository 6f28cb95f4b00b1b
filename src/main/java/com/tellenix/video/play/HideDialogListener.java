/*
 * Dismisses whatever dialog it is attached to when any of that dialog's buttons is clicked,
 * whichever button it was.
 */
package com.tellenix.video.play;

import android.content.DialogInterface;

/**
 * Closes the controller's error dialog.
 */
class HideDialogListener implements DialogInterface.OnClickListener {
    final EverStarVideoPlayerControler controler;

    HideDialogListener(EverStarVideoPlayerControler controler) {
        this.controler = controler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
