/*
 * Passes the card's cell taps to its dialog; both callbacks do the same thing with the 1-based
 * card number.
 */
package com.tellenix.ui.dialog;

import com.tellenix.listener.OnTopicItemSelectedListener;

/**
 * A tap on a cell of the answer card.
 */
class AnswerCardItemListener implements OnTopicItemSelectedListener {
    final AnswerCardDialog dialog;

    AnswerCardItemListener(AnswerCardDialog dialog) {
        this.dialog = dialog;
    }

    public void onItemSelected(int index) {
        dialog.selectTopic(index);
    }

    public void onTopicItemSelected(int index) {
        dialog.selectTopic(index);
    }
}
