/*
 * Two-method listener contract: implementers receive onStart and onStop calls.
 */
package com.tellenix.ui.widget;

public interface Callback2 {
    void onStart();

    void onStop();
}
