/*
 * Callback for choosing a question by index. Both methods have empty defaults, and
 * onTopicItemSelected forwards to onItemSelected, so an implementer can override either one.
 */
package com.tellenix.listener;

/**
 * A question was chosen on an answer card (index of the question).
 */
public interface OnTopicItemSelectedListener {

    default void onTopicItemSelected(int index) {
        // With the defaults, a call to onTopicItemSelected(3) ends up in onItemSelected(3).
        onItemSelected(index);
    }

    default void onItemSelected(int index) {
    }
}
