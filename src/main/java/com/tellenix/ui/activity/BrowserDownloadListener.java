/*
 * Handles a download link in the browser page by opening the link's address in whichever app views
 * it.
 */
package com.tellenix.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

import com.tellenix.util.LogUtils;

/**
 * A download link in the browser page is handed to whichever app views that address; the WebView
 * itself saves nothing.
 */
class BrowserDownloadListener implements DownloadListener {
    final BrowserActivity activity;

    BrowserDownloadListener(BrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        // Logs the address, MIME type and length the WebView reports before handing the link off.
        LogUtils.info(BrowserActivity.class, "download " + url + " (" + mimetype + ", " + contentLength + ")");
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        activity.startActivity(intent);
    }
}
