/*
 * Every availability check goes through NetworkHelper, built from the application context. check()
 * additionally reads the active network's type from ConnectivityManager to decide which
 * NetworkState to post on the default EventBus.
 */
package com.tellenix.video.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.tellenix.net.NetworkState;
import com.tellenix.util.NetworkHelper;

import org.greenrobot.eventbus.EventBus;

/**
 * Network availability for the screens and the downloads. check() also tells the download service,
 * through EventBus, when only a mobile network or no network is left.
 */
public class NetworkChecker {

    public static boolean isNetworkAvailable(Context context) {
        // A null context counts as no network.
        if (context == null) {
            return false;
        }
        // The application context is used when there is one, so NetworkHelper is never handed a
        // short-lived activity.
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return NetworkHelper.getInstance(appContext).isNetworkAvailable();
    }

    /**
     * This and the next two methods are plain aliases, with the same result as isNetworkAvailable.
     */
    public static boolean isNetworkConnected(Context context) {
        return isNetworkAvailable(context);
    }

    public static boolean isAvailable(Context context) {
        return isNetworkAvailable(context);
    }

    public static boolean isConnected(Context context) {
        return isNetworkAvailable(context);
    }

    /**
     * Posts NetworkState.UnAvailable without a network and NetworkState.MobiNetAvailable on a
     * mobile network; a Wi-Fi (or other) network posts nothing.
     *
     * @return whether a network is available
     */
    public static boolean check(Context context) {
        if (!isNetworkAvailable(context)) {
            EventBus.getDefault().post(NetworkState.UnAvailable);
            return false;
        }
        // Reached only with a non-null context, since isNetworkAvailable returns false for null.
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Without a manager or an active network, no event is posted and true is still returned.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info != null && info.getType() == ConnectivityManager.TYPE_MOBILE) {
            EventBus.getDefault().post(NetworkState.MobiNetAvailable);
        }
        return true;
    }
}
