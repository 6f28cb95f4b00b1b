/*
 * Navigator callback for a question page that first hides the fragment's mLlDown view. In exam
 * mode, for a question whose type is not ANALYSIS, it tells the hosting Topic3Activity to move to
 * the index after doorBell's; otherwise it reveals the answer in place.
 */
package com.tellenix.ui.fragment;

import android.view.View;

import com.tellenix.topic.adapter.TopicNavigator;
import com.tellenix.enumerate.TopicType;
import com.tellenix.mvp.presenter.activity.Topic3Activity;

class TopicCellNextListener implements TopicNavigator {
    final TopicCellFragment fragment;

    TopicCellNextListener(TopicCellFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void goToNext() {
        fragment.mLlDown.setVisibility(View.GONE);
        // The cast requires the fragment's activity to be a Topic3Activity; the target index is
        // doorBell's index plus one, passed with false.
        if (fragment.doorBell.getTopicDoorBell().isExamMode()
                && fragment.topicEntity.getType() != TopicType.ANALYSIS) {
            ((Topic3Activity) fragment.getActivity()).onQuestionStateChanged(fragment.doorBell.getIndex() + 1,
                    false);
        } else {
            // 显示答案
            fragment.setAnswerVisible(true);
        }
    }
}
