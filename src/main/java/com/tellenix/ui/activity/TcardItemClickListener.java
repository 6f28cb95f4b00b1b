/*
 * Click listener for one TcardActivity item, created with that item's position. A click returns
 * the position to the caller under the "PostionFromTable" extra and closes the activity.
 */
package com.tellenix.ui.activity;

import android.content.Intent;
import android.view.View;

class TcardItemClickListener implements android.view.View.OnClickListener {

    final TcardActivity activity;

    final int position;

    TcardItemClickListener(TcardActivity tcardactivity, int i) {
        activity = tcardactivity;
        position = i;
    }

    @Override
    public void onClick(View view) {
        int i = position;
        Intent intent = new Intent();
        intent.putExtra("PostionFromTable", i);
        // -1 equals Activity.RESULT_OK, so the caller's onActivityResult receives a success result
        // together with this intent.
        activity.setResult(-1, intent);
        activity.finish();
    }
}
