/*
 * Click listener that starts an ACTION_VIEW intent for the stored URL from the given activity.
 */
package com.tellenix.ui.widget;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * The share sheet's "open in client" entry: hands the shared link to an app that can show it
 * (the browser).
 */
final class LinkClickListener implements View.OnClickListener {
    final String url;
    final Activity activity;

    LinkClickListener(String url, Activity activity) {
        this.url = url;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Uri.parse does no validation, so the stored string is passed on as given.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        activity.startActivity(intent);
    }
}
