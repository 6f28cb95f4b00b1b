/*
 * Static helpers that return one argument unchanged. pickFlag and pickFlagAlt return their only
 * argument, while pickSecondFlag and selectLong always return the second argument and ignore the
 * first.
 */
package com.tellenix.testapp;

public class DebugFlags {

    public static boolean pickFlag(boolean first) {
        return first;
    }

    public static boolean pickSecondFlag(boolean first, boolean second) {
        return second;
    }

    public static boolean pickFlagAlt(boolean alt) {
        return alt;
    }

    public static long selectLong(long first, long second) {
        return second;
    }
}
