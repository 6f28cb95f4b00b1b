/*
 * Reports a failed course request to the data callback held by the request callback, wrapping the
 * error number in a Code. If that callback is null, the failure is dropped.
 */
package com.tellenix.mvp.impl;

import com.tellenix.bean.Code;

/**
 * Runs on the UI thread when the course request failed: reports the error code to the callback.
 */
class MyCourseErrorTask implements Runnable {
    final MyCourseCallback responseCallback;
    final int errorCode;

    MyCourseErrorTask(MyCourseCallback responseCallback, int errorCode) {
        this.responseCallback = responseCallback;
        this.errorCode = errorCode;
    }

    @Override
    public void run() {
        // The request callback may have been given no data callback.
        if (responseCallback.callback != null) {
            // The failure is passed on as a Code object, so the error number is wrapped first.
            Code code = new Code();
            code.setCode(errorCode);
            responseCallback.callback.onDataFailed(code);
        }
    }
}
