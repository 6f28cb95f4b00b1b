/*
 * When the text view reports ready, closes the dialog and then hides the soft keyboard.
 */
package com.tellenix.ui.widget;

import android.app.Activity;
import android.support.v7.app.AlertDialog;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

final class HideKeyboardListener implements TextViewCallback {
    final AlertDialog dialog;
    final CommentEditText commentText;

    HideKeyboardListener(AlertDialog dialog, CommentEditText commentText) {
        this.dialog = dialog;
        this.commentText = commentText;
    }

    @Override
    public void onTextReady(TextView textView) {
        dialog.dismiss();
        // The input method service is reached through the comment field's context. The field's
        // window token tells the service which window's keyboard to hide.
        InputMethodManager imm = (InputMethodManager) commentText.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(commentText.getWindowToken(), 0);
    }
}
