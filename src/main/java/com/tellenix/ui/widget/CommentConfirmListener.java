/*
 * Click listener for the comment dialog's confirm button, reading the dialog's editText and
 * callback fields directly.
 */
package com.tellenix.ui.widget;

import android.text.TextUtils;
import android.view.View;

/**
 * Confirm button of the comment dialog: hands the text on, or warns when it is empty.
 */
class CommentConfirmListener implements View.OnClickListener {
    final CommentDialog dialog;

    CommentConfirmListener(CommentDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Trimmed first, so text of only spaces counts as empty and the saved note never has edge
        // whitespace.
        String text = dialog.editText.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            // On empty text the dialog stays open; with a null callback both the warning and the
            // save are skipped.
            if (dialog.callback != null) {
                dialog.callback.showEmptyNoteWarning();
            }
            return;
        }
        if (dialog.callback != null) {
            dialog.callback.saveNote(text);
        }
        dialog.dismiss();
    }
}
