/*
 * Static formatter; negative input is clamped to zero and gives "00:00".
 */
package com.tellenix.util;

import java.util.Locale;

/**
 * Formats a play time in milliseconds as mm:ss, or h:mm:ss from one hour on.
 */
public class TimeFormatter {

    public static String format(int millis) {
        if (millis < 0) {
            millis = 0;
        }
        int totalSeconds = millis / 1000;
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        if (hours > 0) {
            // 3725000 ms is 3725 s, giving 1:02:05, and 65000 ms gives 01:05. Locale.US keeps the
            // digits ASCII.
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }
}
