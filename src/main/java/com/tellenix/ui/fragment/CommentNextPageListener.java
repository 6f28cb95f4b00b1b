/*
 * Receives the next page of comments that CommentRefreshListener asked for. It appends the page to
 * the fragment's list, redraws the list and stops the spinner.
 */
package com.tellenix.ui.fragment;

import android.widget.Toast;

import com.umeng.comm.core.beans.Comment;
import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.responses.CommentResponse;
import com.tellenix.util.ToastUtil;

import java.util.List;

class CommentNextPageListener implements Listeners.FetchListener<CommentResponse> {
    final CommentRefreshListener refreshListener;

    CommentNextPageListener(CommentRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onComplete(CommentResponse commentResponse) {
        List<Comment> moreComments = commentResponse.result;
        // The toast shows on every completion, including when the page comes back empty.
        ToastUtil.show("评论已刷新", Toast.LENGTH_SHORT);
        // For example, 20 rows before the pull and a page of 10 leave loadedCount at 30.
        refreshListener.fragment.loadedCount = refreshListener.fragment.loadedCount + moreComments.size();
        if (moreComments.size() > 0) {
            // Rows are appended only for a non-empty page. The redraw and the spinner stop below
            // run either way.
            refreshListener.fragment.comments.addAll(moreComments);
        }
        refreshListener.fragment.recyclerView.getAdapter().notifyDataSetChanged();
        refreshListener.fragment.refreshLayout.setRefreshing(false);
    }
}
