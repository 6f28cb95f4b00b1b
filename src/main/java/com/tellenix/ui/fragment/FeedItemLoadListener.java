/*
 * Stores the feed item fetched in CommentFragment.onViewCreated and shows its commentCount.
 * CommentSubmitListener later needs this feedItem to raise the count after a post.
 */
package com.tellenix.ui.fragment;

import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.responses.FeedItemResponse;

class FeedItemLoadListener implements Listeners.FetchListener<FeedItemResponse> {
    final CommentFragment fragment;

    FeedItemLoadListener(CommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onComplete(FeedItemResponse feedItemResponse) {
        onFeedItemLoaded(feedItemResponse);
    }

    public void onFeedItemLoaded(FeedItemResponse response) {
        // Whether this count or the list size from CommentsLoadListener ends up shown depends on
        // which callback arrives last.
        fragment.feedItem = response.result;
        fragment.commentCountView.setText(String.valueOf(fragment.feedItem.commentCount));
    }
}
