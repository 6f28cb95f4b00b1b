/*
 * Starts MediaPlayActivity for the holder's video when clicked. It uses offline play when the
 * holder's download is finished and online play otherwise, including when there is no download
 * record.
 */
package com.tellenix.ui.viewholder;

import android.app.Activity;
import android.view.View;

import com.tellenix.bean.doorbell.MediaPlayBell;
import com.tellenix.video.play.MediaPlayActivity;

class VideoDetailPlayClickListener implements View.OnClickListener {
  final VideoDetailViewHolder holder;
  final View view;

  VideoDetailPlayClickListener(VideoDetailViewHolder holder, View view) {
    this.holder = holder;
    this.view = view;
  }

  @Override
  public void onClick(View v) {
    // state 400: the video has been downloaded and can be played offline
    if (holder.downloadInfo != null
        && holder.downloadInfo.getState() == 400) {
      // Both branches send the same title, role and id; only the boolean differs. The view's
      // context is cast to Activity, so the view must be hosted directly by an Activity.
      MediaPlayBell bell = new MediaPlayBell(holder.bean.getTitle(), true,
          10, holder.bean.getRole(), holder.bean.getPolyvId());
      MediaPlayActivity.start((Activity) view.getContext(), bell);
    } else {
      MediaPlayBell bell = new MediaPlayBell(holder.bean.getTitle(), false,
          10, holder.bean.getRole(), holder.bean.getPolyvId());
      MediaPlayActivity.start((Activity) view.getContext(), bell);
    }
  }
}
