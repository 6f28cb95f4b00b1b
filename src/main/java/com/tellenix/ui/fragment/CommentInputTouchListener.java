/*
 * Opens the comment dialog when the comment input is pressed. Only ACTION_DOWN on the view with id
 * comment_editText shows it. The new dialog is stored in the fragment so submitComment can read
 * the text from it.
 */
package com.tellenix.ui.fragment;

import android.view.MotionEvent;
import android.view.View;

import com.tellenix.R;
import com.tellenix.ui.widget.DialogHelper;

class CommentInputTouchListener implements View.OnTouchListener {
    final CommentFragment fragment;

    CommentInputTouchListener(CommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_DOWN) {
            return false;
        }
        switch (v.getId()){
            case R.id.comment_editText:
                // Each press builds a new dialog and replaces the fragment's reference.
                fragment.commentDialog = DialogHelper
                        .showCommentDialog(fragment.getActivity(),
                                new CommentDialogDismissListener(this));
                break;
        }
        // Returning false leaves the touch unconsumed, so the input still gets its normal
        // handling.
        return false;
    }
}
