/*
 * Static helpers: empty checks for collections, maps and text that accept null, a pattern match
 * for mobile numbers, and one app-wide guard against repeated clicks.
 */
package com.tellenix.util;

import android.os.SystemClock;
import android.text.TextUtils;

import java.util.Collection;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Empty checks, phone-number checks and a double-click guard.
 */
public class CollectionUtils {

    /** Mainland mobile numbers: 11 digits starting with 1. */
    private static final Pattern MOBILE_NUMBER = Pattern.compile("^1[0-9]{10}$");

    /** Clicks closer together than this count as one. */
    private static final long FAST_CLICK_INTERVAL = 1000L;

    private static long lastClickTime;

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static boolean isNotEmpty(CharSequence text) {
        return !TextUtils.isEmpty(text);
    }

    public static boolean isPhoneNumber(String number) {
        // Surrounding spaces are trimmed before matching, so a 1 followed by ten digits and padded
        // with spaces still passes; null gives false.
        return number != null && MOBILE_NUMBER.matcher(number.trim()).matches();
    }

    public static boolean isMobileNumber(String number) {
        return isPhoneNumber(number);
    }

    /**
     * True when the previous call was less than a second ago. A call that returns false starts a
     * new interval.
     */
    public static synchronized boolean isFastClick() {
        // elapsedRealtime counts from boot and is not affected by changes to the wall clock.
        long now = SystemClock.elapsedRealtime();
        // There is one timestamp for all callers, so a click on any button blocks every other for
        // the interval. With calls at 5000 and 5400 ms, the second is fast. A third at 6100 ms is
        // 1100 ms after the first and passes, because fast calls do not move the mark.
        if (lastClickTime != 0 && now - lastClickTime < FAST_CLICK_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
