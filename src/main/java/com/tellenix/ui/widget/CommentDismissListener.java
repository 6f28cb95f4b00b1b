/*
 * On dismissal, saves the comment text under the preference key "comm_content" when it is
 * non-empty. Empty text leaves any earlier saved draft unchanged.
 */
package com.tellenix.ui.widget;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.tellenix.util.PreferenceUtil;

final class CommentDismissListener implements DialogInterface.OnDismissListener {
    final CommentEditText commentEditText;

    CommentDismissListener(CommentEditText commentEditText) {
        this.commentEditText = commentEditText;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (!TextUtils.isEmpty(commentEditText.getText())) {
            PreferenceUtil.putString("comm_content", commentEditText.getText().toString());
        }
    }
}
