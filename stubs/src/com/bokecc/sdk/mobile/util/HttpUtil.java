// Small stand-in for the CC video SDK (com.bokecc.sdk.mobile), written for this project (not the vendor's code).
package com.bokecc.sdk.mobile.util;

import android.util.Log;

/**
 * Logging switch of the SDK's HTTP work. At DETAIL the downloader logs every request and reply.
 */
public class HttpUtil {

    public enum HttpLogLevel {
        GENERAL, DETAIL
    }

    public static HttpLogLevel LOG_LEVEL = HttpLogLevel.GENERAL;

    private static final String TAG = "HttpUtil";

    public static void log(String message) {
        if (LOG_LEVEL == HttpLogLevel.DETAIL) {
            Log.d(TAG, message);
        }
    }
}
