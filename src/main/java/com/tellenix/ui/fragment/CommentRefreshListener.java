/*
 * Handles pulls on the comment list. A bottom pull with rows loaded fetches the page after the
 * last comment, and CommentNextPageListener appends the result.
 */
package com.tellenix.ui.fragment;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.umeng.comm.core.nets.responses.CommentResponse;

class CommentRefreshListener implements SwipyRefreshLayout.OnRefreshListener {
    final CommentFragment fragment;

    CommentRefreshListener(CommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        // The layout manager's item count matches the adapter's row count. The adapter is built on
        // fragment.comments, so the count indexes that list.
        fragment.loadedCount =
                fragment.recyclerView.getLayoutManager().getItemCount();
        // Only bottom pulls with at least one row fetch more. Otherwise the spinner stops at once.
        if (fragment.loadedCount > 0 && direction == SwipyRefreshLayoutDirection.BOTTOM) {
            // The last loaded comment carries the link to the following page. For example, with 20
            // rows, comments.get(19).nextPageUrl is fetched.
            String commentsUrl = fragment.comments.get(fragment.loadedCount - 1).nextPageUrl;
            fragment.communitySdk
                    .fetchNextPageData(commentsUrl,
                            CommentResponse.class, new CommentNextPageListener(this));
        } else {
            fragment.refreshLayout.setRefreshing(false);
        }
    }
}
