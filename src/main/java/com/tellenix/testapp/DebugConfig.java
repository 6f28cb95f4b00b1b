/*
 * Fixed switches and limits; interface fields are implicitly public static final.
 */
package com.tellenix.testapp;

public interface DebugConfig {

    boolean enableDebugLog = false;
    boolean enableStrictMode = false;
    boolean enableSplash = true;
    boolean enableCrashReport = false;

    long cacheTimeoutSeconds = 5L;
    int maxRetryCount = 300;

    boolean enableOfflineMode = false;
    /**
     * Fields set from DebugFlags calls are not compile-time constants, so they are computed when
     * the interface is initialized, while literal fields are inlined into callers.
     * pickSecondFlag(true, false) yields false here.
     */
    boolean enableLogin = DebugFlags.pickSecondFlag(true, false);
    boolean enableShare = DebugFlags.pickFlag(false);
    boolean enablePush = DebugFlags.pickFlag(false);
    boolean enableUpdate = DebugFlags.pickFlag(true);
    /**
     * selectLong returns its second argument, so this is 3600000 ms, which is one hour.
     */
    long sessionTimeoutMillis = DebugFlags.selectLong(180000L, 3600000L);

    boolean enableCache = DebugFlags.pickSecondFlag(false, false);
    boolean enableDownload = DebugFlags.pickFlagAlt(false);
    boolean enableSearch = DebugFlags.pickFlagAlt(false);

    boolean enableComments = DebugFlags.pickFlagAlt(false);
    boolean enableNotifications = DebugFlags.pickFlagAlt(false);
    boolean enableAnalytics = DebugFlags.pickSecondFlag(false, false);

}
