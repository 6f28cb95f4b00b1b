package com.tellenix.callback;

import com.tellenix.bean.God;

/**
 * Result of loading the user's courses (on the main thread).
 */
public interface LoadCallback {

    /**
     * The courses were loaded.
     */
    <T extends God> void onCourseLoaded(T god);

    /**
     * Loading failed; god tells why (a Code).
     */
    <T extends God> void onCourseFailed(T god);
}
