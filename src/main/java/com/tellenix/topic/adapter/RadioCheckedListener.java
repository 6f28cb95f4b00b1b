/*
 * Reacts to a change in the single-choice radio group. It finds the option button whose id matches
 * the checked id and is checked, and records that option's letter as the answer for the current
 * mode. It writes the answer to the database only when the topic view came from the papers
 * activity, then restyles the options through showUserAnswer.
 */
package com.tellenix.topic.adapter;

import android.widget.CompoundButton;
import android.widget.RadioGroup;

import com.tellenix.bean.TopicEntity;
import com.tellenix.database.DbAdapter;

class RadioCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final TopicOptionsBinder adapter;
    final TopicEntity entity;

    RadioCheckedListener(TopicOptionsBinder adapter, TopicEntity entity) {
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Runs before the answer is recorded, on any change while on the final topic, e.g. index 9
        // when size is 10.
        if (adapter.index >= adapter.size - 1) {
            adapter.showLastTopicTip();
        }

        // Ids equal list positions, as set in renderSingleChoice, so the loop index i is also the
        // option index for entity.options.
        for (int i = 0; i < adapter.optionButtons.size(); i++) {
            if (checkedId == ((CompoundButton) adapter.optionButtons.get(i))
                    .getId()
                    && ((CompoundButton) adapter.optionButtons
                    .get(i)).isChecked()) {

                if (adapter.topicDoorBell.isExamMode()) {
                    // The letter is the first character of the option text, e.g. an option
                    // "B.Paris" stores "B".
                    String userAnswerStr = entity.options
                            .get(i).toString().substring(0, 1);
                    // Exam answers go through the setter; practice answers are written to the
                    // field directly.
                    entity.setMyTestAnswer(userAnswerStr);
                    // 用户从非测试卷活动选择答案，是不需要保存答题的。
                    if (adapter.topicDoorBell.isFromPapersActivity())
                        DbAdapter.saveTestAnswer(group.getContext(), entity, adapter.topicDoorBell.isExamMode());

                } else {
                    entity.myPracticeAnswer = entity.options
                            .get(i).toString().substring(0, 1);
                    if (adapter.topicDoorBell.isFromPapersActivity())
                        DbAdapter.saveTestAnswer(group.getContext(), entity, adapter.topicDoorBell.isExamMode());
                }
                adapter.showUserAnswer(entity);
            }
        }
    }
}
