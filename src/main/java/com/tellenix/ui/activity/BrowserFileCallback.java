/*
 * Adapts the single-Uri file callback used by the browser screen to the Uri-array callback newer
 * WebViews expect.
 */
package com.tellenix.ui.activity;

import android.net.Uri;
import android.webkit.ValueCallback;

/**
 * Hands the one file picked for a page's file input on to a WebView that asks for a list.
 */
class BrowserFileCallback implements ValueCallback<Uri> {

    final ValueCallback<Uri[]> callback;

    BrowserFileCallback(ValueCallback<Uri[]> callback) {
        this.callback = callback;
    }

    @Override
    public void onReceiveValue(Uri value) {
        // A null value, meaning nothing was picked, stays null; anything else becomes a
        // one-element array.
        callback.onReceiveValue(value == null ? null : new Uri[]{value});
    }
}
