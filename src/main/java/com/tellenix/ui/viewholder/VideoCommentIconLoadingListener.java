/*
 * Image-load callback for a VideoCommentViewHolder that puts a finished bitmap into mUserIcon only
 * while the holder still expects that image.
 */
package com.tellenix.ui.viewholder;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.tellenix.util.StringUtils;

class VideoCommentIconLoadingListener extends SimpleImageLoadingListener {
  final VideoCommentViewHolder holder;
  final String iconUrl;

  VideoCommentIconLoadingListener(VideoCommentViewHolder holder, String iconUrl) {
    this.holder = holder;
    this.iconUrl = iconUrl;
  }

  @Override
  public void onLoadingComplete(String imgUri, View view, Bitmap loadedImage) {
    // The tag holds the URI the row now shows, so a row rebound to another comment ignores an
    // older load that finishes late. An empty iconUrl or tag also skips it.
    String currentIconUrl = (String) holder.mUserIcon.getTag();
    if (StringUtils.isNotEmpty(iconUrl)
        && StringUtils.isNotEmpty(currentIconUrl)
        && currentIconUrl.equals(imgUri)) {
      holder.mUserIcon.setImageBitmap(loadedImage);
    }
  }
}
