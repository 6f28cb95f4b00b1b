/*
 * Image-load callback for a TeacherIntroduceViewHolder that puts a finished bitmap into
 * mIvTeacherIcon only if the holder still expects that image.
 */
package com.tellenix.ui.viewholder;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.tellenix.util.StringUtils;

class TeacherIconLoadingListener extends SimpleImageLoadingListener {
  final TeacherIntroduceViewHolder holder;
  final String iconUrl;

  TeacherIconLoadingListener(TeacherIntroduceViewHolder holder, String iconUrl) {
    this.holder = holder;
    this.iconUrl = iconUrl;
  }

  @Override
  public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
    // The view's tag holds the URI the holder currently wants, so a row rebound to another URI
    // ignores an older load that finishes late. An empty iconUrl or tag also skips the bitmap.
    String imgUri = (String) holder.mIvTeacherIcon.getTag();
    if (StringUtils.isNotEmpty(iconUrl)
        && StringUtils.isNotEmpty(imgUri)
        && imgUri.equals(imageUri)) {
      holder.mIvTeacherIcon.setImageBitmap(loadedImage);
    }
  }
}
