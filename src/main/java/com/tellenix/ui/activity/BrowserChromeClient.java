/*
 * Bridges a web page's file input to the system chooser. Both the older openFileChooser entry
 * point and onShowFileChooser store the WebView's callback in activity.uploadMessage and start the
 * chooser.
 */
package com.tellenix.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.tellenix.util.LogUtils;

/**
 * Lets a page's file input pick a file: the chooser's result comes back through the activity's
 * onActivityResult (request code 1) to uploadMessage.
 */
class BrowserChromeClient extends WebChromeClient {

    private static final int REQUEST_CODE_FILE_CHOOSER = 1;

    final BrowserActivity activity;

    BrowserChromeClient(BrowserActivity activity) {
        this.activity = activity;
    }

    /**
     * The file input of older WebViews.
     */
    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
        // A callback still waiting is answered with null first, so the WebView is never left
        // waiting on an earlier request.
        if (activity.uploadMessage != null) {
            activity.uploadMessage.onReceiveValue(null);
        }
        activity.uploadMessage = uploadMsg;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // A missing or empty accept type lets any file be chosen.
        intent.setType(acceptType == null || acceptType.length() == 0 ? "*/*" : acceptType);
        try {
            // The request code must match what the activity's onActivityResult checks before it
            // answers uploadMessage.
            activity.startActivityForResult(Intent.createChooser(intent, "选择文件"), REQUEST_CODE_FILE_CHOOSER);
        } catch (ActivityNotFoundException e) {
            LogUtils.logException(BrowserChromeClient.class, e);
            // With no app to pick a file, the page is answered at once with no file and the
            // pending callback is cleared.
            activity.uploadMessage.onReceiveValue(null);
            activity.uploadMessage = null;
        }
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                     FileChooserParams fileChooserParams) {
        // Only the first accept type is used; null params or an empty list allow any type.
        String[] types = fileChooserParams == null ? null : fileChooserParams.getAcceptTypes();
        // Wrapping the array callback lets both entry points share openFileChooser and the single
        // uploadMessage field.
        openFileChooser(new BrowserFileCallback(filePathCallback),
                types != null && types.length > 0 ? types[0] : null, null);
        // Returning true tells the WebView that the app will answer filePathCallback itself.
        return true;
    }
}
