/*
 * Forwards a tap to refresh(), which ignores it while a load is already running.
 */
package com.tellenix.ui.view;

import android.view.View;

/**
 * A tap on the error text loads the data again.
 */
class BuyStatusViewRetryListener implements View.OnClickListener {
    final BuyStatusView owner;

    BuyStatusViewRetryListener(BuyStatusView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.refresh();
    }
}
