/*
 * Click handler for single-choice radio buttons that asks the binder's navigator to move to the
 * next topic.
 */
package com.tellenix.topic.adapter;

import android.view.View;

class NextClickListener implements View.OnClickListener {
    final TopicOptionsBinder adapter;

    NextClickListener(TopicOptionsBinder adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View arg0) {
        adapter.navigator.goToNext();
    }
}
