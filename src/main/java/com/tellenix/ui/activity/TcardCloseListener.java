/*
 * Click listener that finishes the TcardActivity it was built with, for any clicked view, without
 * setting a result.
 */
package com.tellenix.ui.activity;

import android.view.View;

class TcardCloseListener implements android.view.View.OnClickListener {

    final TcardActivity activity;

    TcardCloseListener(TcardActivity tcardactivity) {
        activity = tcardactivity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
