/*
 * Click listener that closes the comment screen by finishing TopicCommentActivity; it sets no
 * result and does no other cleanup.
 */
package com.tellenix.ui.activity;

import android.view.View;

class FinishCommentClickListener implements View.OnClickListener {
    final TopicCommentActivity activity;

    FinishCommentClickListener(TopicCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
