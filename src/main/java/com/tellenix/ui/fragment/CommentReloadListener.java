/*
 * Refetches the feed's comments after a successful post and merges the result into the fragment.
 * If no adapter exists yet, it builds one on a copy of the fetched list. Otherwise only the first
 * fetched comment is put at the head of the existing list, and the list is redrawn. It also stops
 * the spinner that CommentSubmitListener started.
 */
package com.tellenix.ui.fragment;

import android.text.TextUtils;

import com.umeng.comm.core.beans.Comment;
import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.responses.CommentResponse;
import com.tellenix.ui.adapter.CommentRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

class CommentReloadListener extends Listeners.SimpleFetchListener<CommentResponse> {
    /**
     * Holds the comment most recently put at the head of the list.
     */
    private Comment newComment;
    final CommentSubmitListener submitListener;

    CommentReloadListener(CommentSubmitListener submitListener) {
        this.submitListener = submitListener;
    }

    @Override
    public void onComplete(CommentResponse response) {
        // A null response, or one whose toString is empty, skips everything, including stopping
        // the spinner.
        if (response != null && !TextUtils.isEmpty(response.toString())) {
            List<Comment> comments = response.result;
            // An empty or null result leaves the list as it is, but the spinner is still stopped
            // below.
            if (comments != null && comments.size() > 0) {
                // With no adapter yet, a copy of the fetched list becomes fragment.comments
                // and backs a new adapter.
                if (submitListener.fragment.recyclerView.getAdapter() == null) {
                    submitListener.fragment.comments = new ArrayList<Comment>(comments);
                    submitListener.fragment.recyclerView
                            .setAdapter(new CommentRecyclerAdapter(submitListener.fragment.comments,
                                    submitListener.fragment.communitySdk));
                } else {
                    // put the newest comment at the top of the list
                    newComment = comments.get(0);
                    submitListener.fragment.comments.add(0, newComment);
                    submitListener.fragment.recyclerView.getAdapter().notifyDataSetChanged();
                }
            }
            submitListener.fragment.refreshLayout.setRefreshing(false);
        }
    }
}
