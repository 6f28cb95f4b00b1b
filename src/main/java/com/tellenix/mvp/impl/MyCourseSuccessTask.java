/*
 * Turns a finished course request into a MyCourseUiTask built from the request callback's
 * presenter and data callback, and runs it.
 */
package com.tellenix.mvp.impl;

/**
 * Runs on the UI thread after the courses were fetched: hands the presenter's data to the
 * callback, or reports a failure when nothing could be read from the response.
 */
class MyCourseSuccessTask implements Runnable {
    final MyCourseCallback responseCallback;

    MyCourseSuccessTask(MyCourseCallback responseCallback) {
        this.responseCallback = responseCallback;
    }

    @Override
    public void run() {
        MyCourseUiTask task = new MyCourseUiTask(responseCallback.presenter, responseCallback.callback);
        // run is called directly, so the UI task runs at once on the thread that runs this task;
        // it is not posted.
        task.run();
    }
}
