/*
 * Shows a list of Comment objects in a RecyclerView, one VideoCommentViewHolder per row. Every
 * holder gets the CommunitySDK passed to the constructor, and binding hands the comment at the
 * row's position to its holder.
 */
package com.tellenix.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.umeng.comm.core.CommunitySDK;
import com.umeng.comm.core.beans.Comment;
import com.tellenix.R;
import com.tellenix.ui.viewholder.VideoCommentViewHolder;

import java.util.List;

/**
 * 评论列表的Adapter
 */
public class CommentRecyclerAdapter extends BaseRecyclerAdapter {

    private CommunitySDK communitySdk;

    public CommentRecyclerAdapter(List<Comment> comments, CommunitySDK communitySDK) {
        this.comments = comments;
        this.communitySdk = communitySDK;
    }

    private List<Comment> comments;


    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so no bind is requested for a null list.
        return comments != null && comments.size() != 0 ? comments.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only VideoCommentViewHolder.
        VideoCommentViewHolder commentViewHolder = (VideoCommentViewHolder) holder;
        commentViewHolder.bind(comments.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null root, the layout parameters of the item layout's root element are not
        // applied.
        View view = View.inflate(parent.getContext(), R.layout.layout_video_comment_item, null);
        return new VideoCommentViewHolder(view, communitySdk);
    }
}
