/*
 * Response handler for the course-list request. On success it parses the body, attaches each
 * course's stored play info from the video database, keeps the result on the presenter and posts a
 * success task to the UI thread. On an error code it posts an error task instead.
 */
package com.tellenix.mvp.impl;

import com.tellenix.bean.MyCourseAtyBean;
import com.tellenix.datasource.DataCallback;
import com.tellenix.util.LogUtils;
import com.tellenix.util.ResponseCallback;
import com.tellenix.video.db.VideoDbManager;

class MyCourseCallback implements ResponseCallback {
    final MyCoursePresenter presenter;
    final DataCallback callback;

    MyCourseCallback(MyCoursePresenter presenter, DataCallback callback) {
        this.presenter = presenter;
        this.callback = callback;
    }

    @Override
    public void onErrorCode(int errorCode) {
        presenter.view.runOnUiThread(new MyCourseErrorTask(this, errorCode));
    }

    @Override
    public void onSuccess(String data) {
        try {
            MyCourseAtyBean parsed = MyCourseAtyBean.objectFromData(data);
            for (MyCourseAtyBean.CourseBean courseBean : parsed.getList()) {
                courseBean.setVideoPlayInfo(VideoDbManager.getInstance(presenter.view.getApplicationContext())
                        .getVideoPlayInfoByPriceId("" + courseBean.getPrice().getId()));
            }
            presenter.myCourseData = parsed;
        } catch (Exception e) {
            // After a parse failure nothing is kept, so the posted task reports the failure.
            LogUtils.logException(MyCoursePresenter.class, e);
        }
        // The success task is posted only when a data callback was given, while the error task is
        // posted regardless.
        if (callback != null) {
            presenter.view.runOnUiThread(new MyCourseSuccessTask(this));
        }
    }
}
