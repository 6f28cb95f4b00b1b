/*
 * Click listener that finishes PapersActivity on any click, whichever view was pressed.
 */
package com.tellenix.ui.activity;

import android.view.View;

class PapersFinishListener implements View.OnClickListener {
    final PapersActivity activity;

    PapersFinishListener(
            PapersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
