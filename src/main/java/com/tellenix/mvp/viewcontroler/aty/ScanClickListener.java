/*
 * Scan button handler that MainTabSelectedListener puts on the last tab. It reaches the activity
 * through that listener's view controller and starts ScanActivity with ActivityNavigator.
 */
package com.tellenix.mvp.viewcontroler.aty;

import android.view.View;

import com.tellenix.ui.activity.ScanActivity;
import com.tellenix.util.tools.ActivityNavigator;

class ScanClickListener implements View.OnClickListener {

    final MainTabSelectedListener tabListener;

    ScanClickListener(MainTabSelectedListener viewControler) {
        tabListener = viewControler;
    }

    @Override
    public void onClick(View v) {
        ActivityNavigator.startActivity(tabListener.viewController.activity, ScanActivity.class);
    }
}
