/*
 * Small stand-in for the Umeng community UI library (com.umeng.commm.ui), written for this
 * project (not the vendor's code). It holds only the members this project uses.
 */
package com.umeng.commm.ui.activities;

import android.text.TextUtils;
import android.view.View;

import com.umeng.comm.core.beans.Comment;
import com.umeng.comm.core.impl.CommunityFactory;

/**
 * The send button of FeedDetailActivity: posts the typed text as a comment on the feed.
 */
class FeedDetailSendClickListener implements View.OnClickListener {
    final FeedDetailActivity activity;

    FeedDetailSendClickListener(FeedDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String text = activity.commentEdit.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        Comment comment = new Comment();
        comment.feedId = activity.feedId;
        comment.text = text;
        CommunityFactory.getCommSDK(activity.getApplicationContext()).postComment(comment,
                new FeedDetailPostListener(activity));
    }
}
