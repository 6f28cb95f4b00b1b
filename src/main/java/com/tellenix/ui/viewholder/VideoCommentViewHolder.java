/*
 * Recycler row for a community comment. bind copies a Comment's creator, time, text and like count
 * into the views, sets the like view's icon and clickability from the liked flag, and starts an
 * asynchronous icon load tagged with the URL. Clicks on the like count post a like through the
 * CommunitySDK passed in, with a VideoCommentLikeListener reporting back to this holder. The
 * holder keeps the bound comment so onClick knows which one to like.
 */
package com.tellenix.ui.viewholder;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.tellenix.R;
import com.tellenix.util.StringUtils;
import com.umeng.comm.core.CommunitySDK;
import com.umeng.comm.core.beans.Comment;

/**
 * One comment of a course: the writer's icon and name, the time, the text and the like count.
 * Tapping the like count likes the comment once.
 */
public class VideoCommentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    ImageView mUserIcon;
    TextView mUserName;
    TextView mCommentTime;
    TextView mCommentContent;
    TextView mCommentLike;
    Comment comment;

    private final CommunitySDK communitySdk;
    /**
     * The like view's drawables from the layout, shown for comments not liked yet.
     */
    private final Drawable[] likeDrawables;

    public VideoCommentViewHolder(View itemView, CommunitySDK communitySdk) {
        super(itemView);
        this.communitySdk = communitySdk;
        mUserIcon = (ImageView) itemView.findViewById(R.id.comment_user_icon);
        mUserName = (TextView) itemView.findViewById(R.id.comment_user_name);
        mCommentTime = (TextView) itemView.findViewById(R.id.comment_time);
        mCommentContent = (TextView) itemView.findViewById(R.id.comment_content);
        mCommentLike = (TextView) itemView.findViewById(R.id.comment_like);
        // Captured before any bind replaces them, so the left, top, right and bottom drawables of
        // the layout can be restored for a not-liked comment on a reused row.
        likeDrawables = mCommentLike.getCompoundDrawables();
        mCommentLike.setOnClickListener(this);
    }

    public void bind(Comment comment) {
        this.comment = comment;
        // A comment without a creator shows an empty name and gets no icon.
        mUserName.setText(comment.creator != null ? comment.creator.name : "");
        mCommentTime.setText(comment.createTime);
        mCommentContent.setText(comment.text);
        mCommentLike.setText(String.valueOf(comment.likeCount));
        // Both branches set the drawables because the row may last have shown a liked comment.
        if (comment.liked) {
            mCommentLike.setCompoundDrawablesWithIntrinsicBounds(R.drawable.comm_like_selected, 0, 0, 0);
        } else {
            mCommentLike.setCompoundDrawablesWithIntrinsicBounds(likeDrawables[0], likeDrawables[1],
                    likeDrawables[2], likeDrawables[3]);
        }
        // A liked comment cannot be liked again.
        mCommentLike.setClickable(!comment.liked);

        String iconUrl = comment.creator != null ? comment.creator.iconUrl : null;
        // The tag tells the loading listener which icon this (possibly reused) row waits for.
        mUserIcon.setTag(iconUrl);
        // Cleared so a reused row does not keep the last comment's icon while the new one loads,
        // or when there is none.
        mUserIcon.setImageDrawable(null);
        if (StringUtils.isNotEmpty(iconUrl)) {
            ImageLoader.getInstance().loadImage(iconUrl, new VideoCommentIconLoadingListener(this, iconUrl));
        }
    }

    @Override
    public void onClick(View view) {
        // A null comment means bind has not run yet, so the click is ignored.
        if (comment != null && !comment.liked) {
            communitySdk.postCommentlike(comment.id, new VideoCommentLikeListener(this));
        }
    }
}
