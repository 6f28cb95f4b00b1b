/*
 * Handles the about screen's close control by finishing the host activity through its mActivity
 * field, which ends the screen.
 */
package com.tellenix.ui.activity;

import android.view.View;

/**
 * 关闭关于界面
 */
final class AboutCloseListener implements View.OnClickListener {
    final AboutActivity activity;

    AboutCloseListener(AboutActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        activity.mActivity.finish();

    }
}
