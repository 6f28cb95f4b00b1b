/*
 * Handles the fill-blank submit button: empties the stored answer for the current mode, shows the
 * last-topic tip when this is the final topic (index at least size - 1, e.g. index 9 of 10), then
 * advances.
 */
package com.tellenix.topic.adapter;

import android.view.View;

import com.tellenix.bean.TopicEntity;

class ClearAnswerClickListener implements View.OnClickListener {
    final TopicOptionsBinder adapter;
    final TopicEntity entity;

    ClearAnswerClickListener(TopicOptionsBinder adapter, TopicEntity entity) {
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        if (adapter.topicDoorBell.isExamMode()) {
            entity.setMyTestAnswer("");
        } else {
            entity.myPracticeAnswer = "";
        }

        if (adapter.index >= adapter.size - 1) {
            adapter.showLastTopicTip();
        }
        adapter.navigator.goToNext();
    }
}
