/*
 * Posts a comment with a POST to v2/feed/comment. The caller sets the Comment through setComment
 * before preparation. prepareParams then sends the feed id, text and creator id, the images, an
 * optional custom field and optional reply user and reply comment ids. Each image item is tagged
 * with the comment id and passed to saveEntity. The upload policy decides whether images go as a
 * semicolon-joined URL string or as a JSON array.
 */
package com.umeng.comm.core.nets.requests;

import android.text.TextUtils;

import com.umeng.comm.core.beans.CommConfig;
import com.umeng.comm.core.beans.CommUser;
import com.umeng.comm.core.beans.Comment;
import com.umeng.comm.core.beans.ImageItem;
import com.umeng.comm.core.nets.Request;
import com.umeng.comm.core.nets.responses.PostCommentResponse;
import com.umeng.comm.core.utils.Log;

import org.json.JSONArray;

/**
 * 评论请求
 * 
 */
public class PostCommentRequest extends Request<PostCommentResponse> {

    private Comment comment;

    public PostCommentRequest() {
        super(Request.HttpType.POST, "v2/feed/comment");
    }

    /**
     * Throws if imageUrls is null, while an empty list adds nothing. More than three images are
     * logged as an error, but all of them are still sent.
     */
    private void addImages() {
        if (comment.imageUrls.size() > 0) {
            if (comment.imageUrls.size() > 3) {
                Log.e("UPLOAD", "can't attach more than three picture for a comment"
                        + ":You have added " + comment.imageUrls.size() + "pictures");
            }
            JSONArray imgArray = new JSONArray();
            StringBuilder sb = new StringBuilder();
            for (ImageItem item : comment.imageUrls) {
                // Each item is linked to this comment and saved before it is serialized, so the
                // save happens whether or not the request later succeeds.
                item.commentId = comment.id;
                item.saveEntity();
                if (CommConfig.getUploadPolicy() == 0) {
                    sb.append(item.originImageUrl + ";");
                } else {
                    imgArray.put(item.toJsonObject());
                }
            }
            if (CommConfig.getUploadPolicy() == 0) {
                // Removes the trailing semicolon, so URLs u1 and u2 become "u1;u2". The list is
                // known to be non-empty here, so sb always holds at least one ';'.
                sb.deleteCharAt(sb.length() - 1);
                mParams.addBodyParam("img_str", sb.toString());
            } else {
                mParams.addBodyParam("image_urls", imgArray.toString());
            }
        }
    }

    public void setComment(Comment comment) {
        this.comment = comment;
    }

    @Override
    protected void prepareParams() {
        super.prepareParams();

        mParams.addBodyParam("feed_id", comment.feedId);
        mParams.addBodyParam("content", comment.text);
        // comment and comment.creator must both be non-null, or preparation throws at these lines.
        mParams.addBodyParam("cid", comment.creator.id);

        addImages();

        if (!TextUtils.isEmpty(comment.customField)) {
            mParams.addBodyParam("custom", comment.customField);
        }
        CommUser replyUser = comment.replyUser;
        // reply_uid is sent only for a reply user whose id is non-empty.
        if (replyUser != null && !TextUtils.isEmpty(replyUser.id)) {
            mParams.addBodyParam("reply_uid", replyUser.id);
        }
        // reply_comment_id is omitted for a plain comment that has no reply target.
        if (!TextUtils.isEmpty(comment.replyCommentId)) {
            mParams.addBodyParam("reply_comment_id", comment.replyCommentId);
        }
    }
}
