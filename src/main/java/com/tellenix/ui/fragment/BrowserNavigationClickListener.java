/*
 * Routes a click to the fragment's WebView by the clicked view's tag, so one listener instance can
 * serve all three buttons.
 */
package com.tellenix.ui.fragment;

import android.view.View;
import android.webkit.WebView;

/**
 * The browser's bottom bar: back, forward and reload, told apart by the button's tag.
 */
class BrowserNavigationClickListener implements View.OnClickListener {
    static final String BACK = "back";
    static final String FORWARD = "forward";
    static final String RELOAD = "reload";

    final BrowserFragment fragment;

    BrowserNavigationClickListener(BrowserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        WebView webView = fragment.webView;
        // With no WebView on the fragment, any click does nothing.
        if (webView == null) {
            return;
        }
        // equals is called on the constant, so a null or unknown tag falls through every branch
        // and is ignored.
        Object action = v.getTag();
        if (BACK.equals(action)) {
            if (webView.canGoBack()) {
                webView.goBack();
            }
        } else if (FORWARD.equals(action)) {
            if (webView.canGoForward()) {
                webView.goForward();
            }
        } else if (RELOAD.equals(action)) {
            webView.reload();
        }
    }
}
