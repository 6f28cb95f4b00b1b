/*
 * Relays a card's selected index to the owning TopicAdapter's callback, looked up at event time;
 * while none is set, selections are dropped.
 */
package com.tellenix.ui.adapter;

import com.tellenix.listener.OnTopicItemSelectedListener;

class TopicCallbackForwarder implements OnTopicItemSelectedListener {
    final TopicAdapter adapter;

    TopicCallbackForwarder(final TopicAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onItemSelected(int mIndex) {
        if (null != adapter.callback) {
            adapter.callback.onItemSelected(mIndex);
        }
    }
}
