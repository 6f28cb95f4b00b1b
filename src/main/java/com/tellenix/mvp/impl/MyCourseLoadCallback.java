/*
 * Forwards a DataCallback result to the screen's LoadCallback course methods: loaded data to
 * onCourseLoaded, failures to onCourseFailed. A null LoadCallback turns both into no-ops.
 */
package com.tellenix.mvp.impl;

import com.tellenix.bean.Code;
import com.tellenix.bean.God;
import com.tellenix.callback.LoadCallback;
import com.tellenix.datasource.DataCallback;

/**
 * Passes the data source's result on to the screen's LoadCallback (on the UI thread, where the
 * presenter delivers it).
 */
class MyCourseLoadCallback implements DataCallback {
    final LoadCallback callback;

    MyCourseLoadCallback(LoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onDataLoaded(God data) {
        // The screen may pass no LoadCallback, so each forward checks for null.
        if (callback != null) {
            callback.onCourseLoaded(data);
        }
    }

    @Override
    public void onDataFailed(Code code) {
        if (callback != null) {
            callback.onCourseFailed(code);
        }
    }
}
