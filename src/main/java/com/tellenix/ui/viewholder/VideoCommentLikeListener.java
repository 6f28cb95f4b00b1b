/*
 * Callback for a comment like request that, once the request completes, marks the bound comment as
 * liked in both the row's view and its comment model.
 */
package com.tellenix.ui.viewholder;

import android.widget.Toast;

import com.umeng.comm.core.listeners.Listeners;
import com.umeng.comm.core.nets.responses.SimpleResponse;
import com.tellenix.R;
import com.tellenix.util.ToastUtil;

class VideoCommentLikeListener implements Listeners.FetchListener<SimpleResponse> {
  final VideoCommentViewHolder holder;

  VideoCommentLikeListener(VideoCommentViewHolder holder) {
    this.holder = holder;
  }

  @Override
  public void onStart() {

  }

  @Override
  public void onComplete(SimpleResponse simpleResponse) {
    // Every completed response is passed on; none of its fields are read.
    onLikeSuccess(simpleResponse);

  }

  public void onLikeSuccess(SimpleResponse data) {
    holder.mCommentLike.setCompoundDrawablesWithIntrinsicBounds(R.drawable.comm_like_selected, 0, 0, 0);
    ToastUtil.showToast("点赞提交成功", Toast.LENGTH_SHORT);
    // The pre-increment updates the model first, so a count of 4 is stored and shown as 5.
    holder.mCommentLike.setText(String.valueOf(++holder.comment.likeCount));
    // Turning off clicks keeps this row from sending a second like.
    holder.mCommentLike.setClickable(false);
    holder.comment.liked = true;
  }

}
