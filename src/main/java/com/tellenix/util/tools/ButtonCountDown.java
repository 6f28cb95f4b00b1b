/*
 * A CountDownTimer that disables the button and shows the whole seconds left on each tick, then
 * enables it again with finishText. The caller starts it with start().
 */
package com.tellenix.util.tools;

import android.os.CountDownTimer;
import android.widget.Button;

/**
 * Counts down on a button (for example the "get verification code" button): while counting the
 * button is disabled and shows the seconds left; at the end it is enabled again with finishText.
 */
public class ButtonCountDown extends CountDownTimer {

    private final Button button;
    private final String finishText;

    /**
     * @param seconds  how long the count lasts, in seconds
     * @param interval seconds between two updates of the button text
     */
    public ButtonCountDown(Button button, String finishText, int seconds, int interval) {
        // Seconds become milliseconds as long values: 60 and 1 give 60000 ms in total and a tick
        // every 1000 ms.
        super(seconds * 1000L, interval * 1000L);
        this.button = button;
        this.finishText = finishText;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        button.setEnabled(false);
        // Integer division truncates: 59400 ms left shows 59.
        button.setText((millisUntilFinished / 1000) + "秒");
    }

    @Override
    public void onFinish() {
        button.setEnabled(true);
        button.setText(finishText);
    }
}
