/*
 * Receives the result of posting a comment from CommentFragment.submitComment. The spinner starts
 * when the post begins. A failure stops it at once. A success updates the shown count, clears the
 * stored draft and refetches the comments, and CommentReloadListener then stops the spinner.
 */
package com.tellenix.ui.fragment;

import android.util.Log;
import android.widget.Toast;

import com.umeng.comm.core.constants.ErrorCode;
import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.responses.SimpleResponse;
import com.tellenix.util.PreferenceUtil;

class CommentSubmitListener implements Listeners.FetchListener<SimpleResponse> {
    final CommentFragment fragment;

    CommentSubmitListener(CommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart() {
        // This spinner is stopped by CommentReloadListener once the refetch returns, or here if the post fails.
        fragment.refreshLayout.setRefreshing(true);
    }

    @Override
    public void onComplete(SimpleResponse simpleResponse) {
        // A null response or any error code other than NO_ERROR ends here, leaving the count and
        // the list untouched.
        if (simpleResponse == null || simpleResponse.errCode != ErrorCode.NO_ERROR) {
            fragment.refreshLayout.setRefreshing(false);
            return;
        }
        onSubmitSucceeded(simpleResponse);
    }

    public void onSubmitSucceeded(SimpleResponse simpleResponse) {
        Toast.makeText(fragment.getActivity(), "评论提交成功", Toast.LENGTH_SHORT).show();
        // Clears the draft text stored under "comm_content".
        PreferenceUtil.put("comm_content", "");
        // The pre-increment and the assignment store the same value, so the count rises by exactly
        // one, for example from 7 to 8. feedItem must already be set by FeedItemLoadListener.
        fragment.feedItem.commentCount = ++fragment.feedItem.commentCount;
        fragment.commentCountView.setText(String.valueOf(fragment.feedItem.commentCount));
        Log.d("Test", simpleResponse.toString());
        // The refetch shows the new comment, and its listener stops the spinner.
        fragment.communitySdk.fetchFeedComments(fragment.course.getFeedId(),
                new CommentReloadListener(this));
    }
}
