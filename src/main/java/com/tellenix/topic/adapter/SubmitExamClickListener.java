/*
 * Action for the exam-mode last-topic snackbar: calls checkSubmit on the hosting activity, cast to
 * Topic3Activity, so the fragment must be attached to that activity type.
 */
package com.tellenix.topic.adapter;

import android.view.View;

import com.tellenix.mvp.presenter.activity.Topic3Activity;

class SubmitExamClickListener implements View.OnClickListener {
    final TopicOptionsBinder adapter;

    SubmitExamClickListener(TopicOptionsBinder adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        ((Topic3Activity) adapter.fragment.getActivity()).checkSubmit();
    }
}
