/*
 * Handles the comment dialog's button. It reaches CommentFragment through the touch listener that
 * opened the dialog, then submits the comment and closes the dialog.
 */
package com.tellenix.ui.fragment;

import android.view.View;

class CommentDialogDismissListener implements View.OnClickListener {
    final CommentInputTouchListener listener;

    CommentDialogDismissListener(CommentInputTouchListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        listener.fragment.submitComment();
        // submitComment reads the text from the dialog's edit field, so it must run before the
        // dismiss.
        listener.fragment.commentDialog.dismiss();
    }
}
