/*
 * Small stand-in for the Baidu push SDK (com.baidu.android.pushservice), written for this
 * project (not the vendor's code). It holds only the members this project uses.
 */
package com.baidu.android.pushservice;

/**
 * Push constants.
 */
public class PushConstants {
    /** startWork signs in with the app's API key. */
    public static final int LOGIN_TYPE_API_KEY = 0;
}
