/*
 * Keeps at most one connectivity receiver registered for the whole app and passes each
 * connectivity change to NetworkChecker.check. start and stop are synchronized on the class and
 * test the static field, so repeated or overlapping calls register or unregister only once.
 */
package com.tellenix.tracker;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.tellenix.util.LogUtils;
import com.tellenix.video.util.NetworkChecker;

/**
 * Follows connectivity changes and hands each one to NetworkChecker.check, which tells the
 * download service. start/stop register one shared receiver with the application context.
 */
public class AnalyticsTracker extends BroadcastReceiver {

    private static AnalyticsTracker receiver;

    public static synchronized void start(Context context) {
        if (receiver != null) {
            return;
        }
        receiver = new AnalyticsTracker();
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        // Registered on the application context so it outlives any activity. stop unregisters it
        // from that same context.
        context.getApplicationContext().registerReceiver(receiver, filter);
    }

    public static synchronized void stop(Context context) {
        if (receiver == null) {
            return;
        }
        try {
            context.getApplicationContext().unregisterReceiver(receiver);
        } catch (IllegalArgumentException e) {
            LogUtils.logException(AnalyticsTracker.class, e);
        }
        receiver = null;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // CONNECTIVITY_ACTION is a sticky broadcast, so the current state is also delivered right
        // after registration.
        if (intent != null && ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            NetworkChecker.check(context);
        }
    }
}
