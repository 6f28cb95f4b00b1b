/*
 * Handles course load results for MyCourseActivity by switching its viewController between the
 * empty, course list and network-error states. Both the success and the failure path end by
 * scheduling another refresh.
 */
package com.tellenix.mvp.presenter.activity;

import com.tellenix.bean.God;
import com.tellenix.bean.MyCourseAtyBean;
import com.tellenix.callback.LoadCallback;
import com.tellenix.util.CollectionUtils;

/**
 * 进行获取到数据的回调
 */
class CourseDataCallback implements LoadCallback {
    final MyCourseActivity activity;

    CourseDataCallback(MyCourseActivity activity) {
        this.activity = activity;
    }


    /**
     * The result is cast to MyCourseAtyBean, so any other God subtype throws ClassCastException.
     * scheduleRefresh runs whether or not CollectionUtils reports the list as empty.
     */
    @Override
    public <T extends God> void onCourseLoaded(T god) {
        final MyCourseAtyBean bean = (MyCourseAtyBean) god;
        if (CollectionUtils.isEmpty(bean.getList())) {
            activity.viewController.showEmpty();
        } else {
            activity.viewController.showCourses(bean);
        }
        activity.viewController.scheduleRefresh();
    }

    @Override
    public <T extends God> void onCourseFailed(T god) {
        activity.viewController.showNetError();
        activity.viewController.scheduleRefresh();
    }
}
