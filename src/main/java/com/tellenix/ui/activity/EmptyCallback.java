/*
 * No-op DialogCallback: cancel and confirm both do nothing, so a dialog built with it gets no
 * follow-up action from either button.
 */
package com.tellenix.ui.activity;

import com.tellenix.util.tools.DialogCallback;

class EmptyCallback implements DialogCallback {
    final MainMessageHandler handler;

    EmptyCallback(MainMessageHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onCancel() {
        // do nothing
    }

    @Override
    public void onConfirm() {
        // do nothing
    }
}
