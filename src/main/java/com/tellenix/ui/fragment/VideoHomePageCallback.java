package com.tellenix.ui.fragment;

import com.tellenix.bean.VideoHomePageBean;
import com.tellenix.util.LogUtils;
import com.tellenix.util.ResponseCallback;

/**
 * Parses the home page response into VideoFragment.homePage. A parse exception is logged and
 * leaves homePage as it was, and error codes are ignored.
 */
class VideoHomePageCallback implements ResponseCallback {
    final VideoFragment fragment;

    VideoHomePageCallback(VideoFragment videoFragment) {
        fragment = videoFragment;
    }

    @Override
    public void onSuccess(String response) {
        try {
            fragment.homePage = VideoHomePageBean.objectFromData(response);
        } catch (Exception e) {
            LogUtils.logException(VideoFragment.class, e);
        }
    }

    @Override
    public void onErrorCode(int code) {

    }
}
