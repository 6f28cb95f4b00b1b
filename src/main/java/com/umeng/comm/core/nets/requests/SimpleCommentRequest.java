/*
 * Posts a comment with a POST to v2/feed/comment, like PostCommentRequest, but its result is
 * parsed as a SimpleResponse. setComment must be called before preparation, because prepareParams
 * reads the feed id, text, creator id, images, custom field and reply targets without a null
 * check. Each image is tagged with the comment id and passed to saveEntity. It is then sent either
 * in a semicolon-joined URL string or in a JSON array, depending on the upload policy.
 */
package com.umeng.comm.core.nets.requests;

import android.text.TextUtils;
import android.util.Log;

import com.umeng.comm.core.beans.CommConfig;
import com.umeng.comm.core.beans.CommUser;
import com.umeng.comm.core.beans.Comment;
import com.umeng.comm.core.beans.ImageItem;
import com.umeng.comm.core.nets.Request;
import com.umeng.comm.core.nets.responses.SimpleResponse;

import org.json.JSONArray;

public class SimpleCommentRequest extends Request<SimpleResponse> {

    private Comment comment;

    public SimpleCommentRequest() {
        super(Request.HttpType.POST, "v2/feed/comment");
    }

    /**
     * A null imageUrls list throws, while an empty one adds nothing. Exceeding three images only
     * logs an error, and every image is still attached.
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
                // Tags and saves each item before serializing it, so the saved image records carry
                // this comment's id.
                item.commentId = comment.id;
                item.saveEntity();
                if (CommConfig.getUploadPolicy() == 0) {
                    sb.append(item.originImageUrl + ";");
                } else {
                    imgArray.put(item.toJsonObject());
                }
            }
            if (CommConfig.getUploadPolicy() == 0) {
                // Strips the final ';' left by the loop, so two URLs a and b are sent as "a;b".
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
        // Throws if comment or its creator is null.
        mParams.addBodyParam("cid", comment.creator.id);

        addImages();

        if (!TextUtils.isEmpty(comment.customField)) {
            mParams.addBodyParam("custom", comment.customField);
        }
        CommUser replyUser = comment.replyUser;
        // The reply fields are checked separately, so a reply user and a reply comment id can each
        // be sent without the other.
        if (replyUser != null && !TextUtils.isEmpty(replyUser.id)) {
            mParams.addBodyParam("reply_uid", replyUser.id);
        }
        if (!TextUtils.isEmpty(comment.replyCommentId)) {
            mParams.addBodyParam("reply_comment_id", comment.replyCommentId);
        }
    }

}
