/*
 * Thread that runs a supplied Runnable and keeps a reference to the submit click listener that
 * created it.
 */
package com.tellenix.ui.activity;

class ChargeLoginThread extends Thread {
    final com.tellenix.ui.activity.ChargeSubmitClickListener listener;

    ChargeLoginThread(ChargeSubmitClickListener listener, Runnable runnable) {
        super(runnable);
        this.listener = listener;
    }
}
