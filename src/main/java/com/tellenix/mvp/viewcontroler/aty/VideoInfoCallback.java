/*
 * Handles the video info response for the media play screen. On success it parses the data into a
 * Video. When that Video has a non-empty large image path, it shows the image in the player's
 * cover view through Universal Image Loader. Errors and cached data are ignored.
 */
package com.tellenix.mvp.viewcontroler.aty;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.tellenix.mvp.presenter.activity.MediaPlayActivity;
import com.tellenix.util.DataCallback;
import com.tellenix.util.LogUtils;
import com.tellenix.util.StringUtils;
import com.tellenix.video.model.Video;

class VideoInfoCallback implements DataCallback {
    final MediaPlayViewcontroler viewController;

    VideoInfoCallback(MediaPlayViewcontroler viewController) {
        this.viewController = viewController;
    }

    @Override
    public void onSuccess(String data) {
        try {
            Video video = Video.objectFromData(data);
            if (video != null) {
                String imgPath = video.getLargeImage();
                if (StringUtils.isNotEmpty(imgPath)) {
                    ImageLoader.getInstance().displayImage(imgPath, viewController.mEverStarVideoPlayerControler.coverImageView);
                }
            }
        } catch (Exception ex) {
            // Any parse or display failure is logged against MediaPlayActivity and swallowed,
            // which leaves the cover image unchanged.
            LogUtils.logException(MediaPlayActivity.class, ex);
        }

    }

    @Override
    public void onError(Exception e) {
    }

    @Override
    public void onCacheLoaded(String data) {
    }
}
