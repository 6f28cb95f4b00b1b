/*
 * Handler for the topic mode screen that acts only on message 10001, a request to reload the data.
 */
package com.tellenix.ui.activity;

import android.os.Handler;
import android.os.Message;

class TopicModeHandler extends Handler {

    final TopicModeActivity activity;

    TopicModeHandler(TopicModeActivity activity){
        this.activity=activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 10001://重新加载数据
                // refreshCount is incremented before the test, so the first message already meets
                // >=1. Topics start only while the helper is showing, and hiding it makes later
                // messages do nothing until it shows again.
                activity.refreshCount++;
                if (activity.refreshCount>=1&&activity.helper.isShowing()) {
                    activity.helper.hide();
                    activity.startTopic();
                }
                break;
            default:
                break;
        }
    }
}
