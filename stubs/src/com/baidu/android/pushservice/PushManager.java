/*
 * Small stand-in for the Baidu push SDK (com.baidu.android.pushservice), written for this
 * project (not the vendor's code). It holds only the members this project uses.
 */
package com.baidu.android.pushservice;

import android.content.Context;
import android.util.Log;

/**
 * Starts the push service. There is no push server here: startWork logs the key it was
 * given and the binding never completes, so no onBind arrives.
 */
public class PushManager {

    public static void startWork(Context context, int loginType, String apiKey) {
        Log.i("PushManager", "startWork type=" + loginType + " key=" + apiKey
                + ": no push service in this build, binding stays pending");
    }
}
