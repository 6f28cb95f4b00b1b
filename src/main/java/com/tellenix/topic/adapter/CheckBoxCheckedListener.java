/*
 * Handles a check change on a multiple-choice box: sets the button at the list position equal to
 * the box's id to the new state, then has the binder rebuild and store the whole answer.
 */
package com.tellenix.topic.adapter;

import android.widget.CompoundButton;

import com.tellenix.bean.TopicEntity;

class CheckBoxCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final TopicOptionsBinder adapter;
    final TopicEntity entity;

    CheckBoxCheckedListener(TopicOptionsBinder adapter, TopicEntity entity) {
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonID, boolean ischecked) {
        int btnId = buttonID.getId();
        ((CompoundButton) adapter.optionButtons
                .get(btnId)).setChecked(ischecked);

        adapter.saveAnswer(entity);
    }
}
