/*
 * Decides where a link clicked in a WebView goes. Web and file addresses load in the same view,
 * and anything else is offered to an app through ACTION_VIEW. Every non-null link is handled here.
 */
package com.tellenix.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.tellenix.util.LogUtils;

/**
 * Keeps web links inside the page's WebView; other links (tel:, mailto: …) go to the app that
 * handles them. The browser screen's and the browser fragment's (through its subclass).
 */
public class BrowserWebViewClient extends WebViewClient {

    final Context context;

    public BrowserWebViewClient(Context context) {
        this.context = context;
    }

    @Override
    @SuppressWarnings("deprecation")
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning false for null leaves the link to the WebView.
        if (url == null) {
            return false;
        }
        if (url.startsWith("http://") || url.startsWith("https://") || url.startsWith("file://")) {
            view.loadUrl(url);
            // Returns true because the view was already told to load the link.
            return true;
        }
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            LogUtils.logException(BrowserWebViewClient.class, e);
        }
        return true;
    }
}
