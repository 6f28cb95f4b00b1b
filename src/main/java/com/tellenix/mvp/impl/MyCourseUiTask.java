/*
 * Runnable posted to the UI thread. It reads myCourseData when it runs and passes it to
 * onDataLoaded, or calls onDataFailed with a new Code when the field is null.
 */
package com.tellenix.mvp.impl;

import com.tellenix.bean.Code;
import com.tellenix.datasource.DataCallback;

class MyCourseUiTask implements Runnable {
    final MyCoursePresenter presenter;
    final DataCallback callback;

    MyCourseUiTask(MyCoursePresenter presenter, DataCallback callback) {
        this.presenter = presenter;
        this.callback = callback;
    }

    @Override
    public void run() {
        if (presenter.myCourseData != null) {
            callback.onDataLoaded(presenter.myCourseData);
        } else {
            callback.onDataFailed(new Code());
        }
    }
}
