/*
 * Click handler with an empty body; the binder sets it on the multiple-choice submit button, which
 * it also hides.
 */
package com.tellenix.topic.adapter;

import android.view.View;

/**
 * 空点击
 */
class NoOpClickListener implements View.OnClickListener {
    final TopicOptionsBinder adapter;

    NoOpClickListener(TopicOptionsBinder adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {

    }
}
