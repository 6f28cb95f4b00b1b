/*
 * Small stand-in for the Umeng community UI library (com.umeng.commm.ui), written for this
 * project (not the vendor's code). It holds only the members this project uses.
 */
package com.umeng.commm.ui.activities;

import com.umeng.comm.core.beans.Comment;
import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.responses.CommentResponse;

/**
 * Fills FeedDetailActivity with the feed's comments: "name: text", newest first.
 */
class FeedDetailCommentsListener extends Listeners.SimpleFetchListener<CommentResponse> {
    final FeedDetailActivity activity;

    FeedDetailCommentsListener(FeedDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(CommentResponse response) {
        if (activity.isFinishing() || response == null || response.result == null) {
            return;
        }
        activity.commentAdapter.clear();
        for (Comment comment : response.result) {
            String name = comment.creator != null && comment.creator.name != null
                    ? comment.creator.name : "";
            activity.commentAdapter.add(name + ": " + (comment.text == null ? "" : comment.text));
        }
        activity.headerView.setText("评论 " + response.result.size());
        activity.commentAdapter.notifyDataSetChanged();
    }
}
