package com.tellenix.mvp.impl;

import com.tellenix.bean.MyCourseAtyBean;
import com.tellenix.datasource.DataCallback;
import com.tellenix.util.LogUtils;
import com.tellenix.util.ResponseCallback;
import com.tellenix.video.db.VideoDbManager;

/**
 * Moves network results to the UI thread. The presenter keeps the parsed data for later loadLocal
 * calls.
 */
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
            presenter.myCourseData = MyCourseAtyBean.objectFromData(data);
            // Each course gets its stored play info, looked up by its price id as a string.
            for (MyCourseAtyBean.CourseBean courseBean : presenter.myCourseData.getList()) {
                courseBean.setVideoPlayInfo(VideoDbManager.getInstance(presenter.view.getApplicationContext())
                        .getVideoPlayInfoByPriceId("" + courseBean.getPrice().getId()));
            }
        } catch (Exception e) {
            // After a parse failure, success is still posted, and myCourseData may be null or only
            // partly filled.
            LogUtils.logException(MyCoursePresenter.class, e);
        }
        if (callback != null) {
            presenter.view.runOnUiThread(new MyCourseSuccessTask(this));
        }
    }
}
