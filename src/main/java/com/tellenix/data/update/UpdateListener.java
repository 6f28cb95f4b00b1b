package com.tellenix.data.update;

/**
 * Told by PreloadTask.checkUpdate how the resource check goes (on its worker thread).
 */
public interface UpdateListener {

    /**
     * A step begins.
     */
    void onStart(UpdateState state);

    /**
     * A step succeeded; version is the question pack's version.
     */
    void onSuccess(UpdateState state, float version);

    /**
     * The check is over; state is its last step.
     */
    void onComplete(UpdateState state);

    /**
     * A step failed.
     */
    void onError(UpdateState state);
}
