/*
 * Click listener that only dismisses its CommentDialog, so the typed text is not handed to
 * saveNote.
 */
package com.tellenix.ui.widget;

import android.view.View;

/**
 * Cancel button of the comment dialog.
 */
class CommentCancelListener implements View.OnClickListener {
    final CommentDialog dialog;

    CommentCancelListener(CommentDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
