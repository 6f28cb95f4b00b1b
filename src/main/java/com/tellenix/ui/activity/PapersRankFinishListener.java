/*
 * Click listener that finishes PapersRankActivity on any click, no matter which view triggered it.
 */
package com.tellenix.ui.activity;

import android.view.View;

class PapersRankFinishListener implements View.OnClickListener {
    final PapersRankActivity activity;

    PapersRankFinishListener(
            PapersRankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
