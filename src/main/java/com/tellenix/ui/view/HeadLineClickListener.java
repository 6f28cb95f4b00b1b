/*
 * On a tap, looks up the headline at the flipper's displayed index and passes it to the listener.
 * The bounds check skips a tap when that index has no headline, as with an empty HeadLine.
 */
package com.tellenix.ui.view;

import android.view.View;

/**
 * Passes a tap on a HeadLine on as the headline it is showing.
 */
class HeadLineClickListener implements View.OnClickListener {
    final HeadLine headLine;

    HeadLineClickListener(HeadLine headLine) {
        this.headLine = headLine;
    }

    @Override
    public void onClick(View v) {
        int index = headLine.getDisplayedChild();
        if (headLine.listener != null && index >= 0 && index < headLine.headlines.size()) {
            headLine.listener.onHeadlineClick(headLine.headlines.get(index));
        }
    }
}
