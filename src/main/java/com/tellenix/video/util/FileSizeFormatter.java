/*
 * Holds static helpers that format play times and download sizes for display.
 */
package com.tellenix.video.util;

import com.tellenix.util.TimeFormatter;

import java.util.Locale;

/**
 * Formats the numbers the video screens show: a play time in milliseconds, and a download size in
 * bytes as megabytes.
 */
public class FileSizeFormatter {

    /**
     * One megabyte is 1048576 bytes.
     */
    private static final double BYTES_PER_MB = 1024.0 * 1024.0;

    /**
     * A play position in milliseconds as mm:ss (h:mm:ss from one hour on).
     */
    public static String format(int millis) {
        // Delegates to TimeFormatter unchanged.
        return TimeFormatter.format(millis);
    }

    /**
     * A size in bytes as megabytes with two decimals, without the unit: 5242880 gives "5.00".
     */
    public static String formatSize(long bytes) {
        // Locale.US keeps the decimal point a dot whatever the device language is: 1572864 bytes
        // gives "1.50".
        return String.format(Locale.US, "%.2f", bytes / BYTES_PER_MB);
    }
}
