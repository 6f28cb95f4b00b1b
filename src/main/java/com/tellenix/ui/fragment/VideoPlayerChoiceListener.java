package com.tellenix.ui.fragment;

import android.content.DialogInterface;

import com.tellenix.video.view.OnSelectListener;

/**
 * A pick in one of the player's choice dialogs, handed to the listeners of that choice in order.
 */
class VideoPlayerChoiceListener implements DialogInterface.OnClickListener {
    final OnSelectListener[] listeners;

    VideoPlayerChoiceListener(OnSelectListener... listeners) {
        this.listeners = listeners;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        for (OnSelectListener listener : listeners) {
            listener.onSelect(which);
        }
        dialog.dismiss();
    }
}
