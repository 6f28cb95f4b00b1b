/*
 * Focuses the comment box and asks the input method to show the soft keyboard for it, doing this
 * work only on the main thread.
 */
package com.tellenix.ui.widget;

import android.content.Context;
import android.os.Looper;
import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

/**
 * Opens the soft keyboard for the comment box once its window is up. The Timer runs this on its
 * own thread, so it hands itself to the main thread first.
 */
final class ShowKeyboardTask extends TimerTask {
    final CommentEditText commentText;

    ShowKeyboardTask(CommentEditText commentText) {
        this.commentText = commentText;
    }

    @Override
    public void run() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // Posts this same task to the view's queue. When it runs again it is on the main
            // thread, passes this check and goes on.
            commentText.post(this);
            return;
        }
        // showSoftInput acts on the focused view, so focus is requested first.
        commentText.requestFocus();
        InputMethodManager imm = (InputMethodManager) commentText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(commentText, InputMethodManager.SHOW_IMPLICIT);
    }
}
