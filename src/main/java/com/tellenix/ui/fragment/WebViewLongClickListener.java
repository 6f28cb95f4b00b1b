/*
 * onLongClick returns true for every view it is set on, which marks the long press handled so the
 * view's own long-press handling does not run.
 */
package com.tellenix.ui.fragment;

import android.view.View;

/**
 * Long presses on the page are consumed, so no text selection or context menu opens.
 */
class WebViewLongClickListener implements View.OnLongClickListener {

    final BrowserSimpleFragment fragment;

    WebViewLongClickListener(BrowserSimpleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onLongClick(View v) {
        return true;
    }
}
