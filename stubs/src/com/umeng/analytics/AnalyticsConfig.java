/*
 * Small stand-in for the Umeng analytics SDK (com.umeng.analytics), written for this project
 * (not the vendor's code). It holds only the members this project uses.
 */
package com.umeng.analytics;

/**
 * Analytics settings: the app key and the distribution channel that sessions are reported under.
 */
public class AnalyticsConfig {

    static String sAppkey;
    static String sChannel;

    public static void setAppkey(String appkey) {
        sAppkey = appkey;
    }

    public static void setChannel(String channel) {
        sChannel = channel;
    }
}
