/*
 * Handles a WebView download by logging each download attribute and handing the URL to whatever
 * app can view it, through an ACTION_VIEW intent started from the owning browser fragment.
 */
package com.tellenix.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

import com.tellenix.util.LogUtils;

class BrowserDownloadListener implements DownloadListener {
    final BrowserFragment fragment;

    BrowserDownloadListener(BrowserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        LogUtils.info("tag", "url=" + url);
        LogUtils.info("tag", "userAgent=" + userAgent);
        LogUtils.info("tag", "contentDisposition=" + contentDisposition);
        LogUtils.info("tag", "mimetype=" + mimetype);
        LogUtils.info("tag", "contentLength=" + contentLength);
        // Only the URL goes into the intent; the user agent, content disposition, mimetype and
        // length are logged but not passed on.
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        fragment.startActivity(intent);
    }

}
