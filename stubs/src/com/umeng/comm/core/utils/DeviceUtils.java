/*
 * Small stand-in for the Umeng community SDK (com.umeng.comm), written for this project
 * (not the vendor's code). It holds only the members this project uses.
 */
package com.umeng.comm.core.utils;

import android.content.Context;

/**
 * Holds the application context the community SDK was started with.
 */
public class DeviceUtils {

    private static Context sContext;

    public static void setContext(Context context) {
        if (context != null) {
            sContext = context.getApplicationContext() != null ? context.getApplicationContext()
                    : context;
        }
    }

    public static Context getContext() {
        return sContext;
    }
}
