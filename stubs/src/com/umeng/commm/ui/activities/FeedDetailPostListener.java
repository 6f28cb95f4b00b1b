/*
 * Small stand-in for the Umeng community UI library (com.umeng.commm.ui), written for this
 * project (not the vendor's code). It holds only the members this project uses.
 */
package com.umeng.commm.ui.activities;

import android.widget.Toast;

import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.responses.SimpleResponse;

/**
 * The answer to a posted comment: on success the input is cleared and the list fetched again;
 * otherwise a short message says the comment was not sent.
 */
class FeedDetailPostListener extends Listeners.SimpleFetchListener<SimpleResponse> {
    final FeedDetailActivity activity;

    FeedDetailPostListener(FeedDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(SimpleResponse response) {
        if (activity.isFinishing()) {
            return;
        }
        if (response != null && response.errCode == 0) {
            activity.commentEdit.setText("");
            activity.refreshComments();
        } else {
            Toast.makeText(activity, "评论发送失败", Toast.LENGTH_SHORT).show();
        }
    }
}
