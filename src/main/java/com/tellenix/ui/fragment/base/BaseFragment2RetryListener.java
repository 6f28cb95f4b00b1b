/*
 * A click listener that only forwards the tap to the owner's retry(), holding the owner for as
 * long as the view keeps the listener.
 */
package com.tellenix.ui.fragment.base;

import android.view.View;

/**
 * A tap on the error text loads the page again.
 */
class BaseFragment2RetryListener implements View.OnClickListener {
    final BaseFragment2 owner;

    BaseFragment2RetryListener(BaseFragment2 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.retry();
    }
}
