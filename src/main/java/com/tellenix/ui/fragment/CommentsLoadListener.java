/*
 * Fills the comment list when the first fetch from CommentFragment.onViewCreated returns. It
 * installs a new adapter over the fetched list and shows that list's size as the comment count.
 */
package com.tellenix.ui.fragment;

import android.text.TextUtils;

import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.responses.CommentResponse;
import com.tellenix.ui.adapter.CommentRecyclerAdapter;

class CommentsLoadListener extends Listeners.SimpleFetchListener<CommentResponse> {
    final CommentFragment fragment;

    CommentsLoadListener(CommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onComplete(CommentResponse response) {
        if (response != null && !TextUtils.isEmpty(response.toString())) {
            // The response's own list becomes fragment.comments and backs the adapter, so later
            // appends change what the adapter shows.
            fragment.comments = response.result;
            // FeedItemLoadListener also writes this view, with the feed's commentCount. Whichever
            // callback arrives last decides the number shown.
            fragment.commentCountView.setText(String.valueOf(response.result.size()));
            CommentRecyclerAdapter
                    adapter = new CommentRecyclerAdapter(fragment.comments, fragment.communitySdk);
            fragment.recyclerView.setAdapter(adapter);
            fragment.recyclerView.getAdapter().notifyDataSetChanged();
        }
    }
}
