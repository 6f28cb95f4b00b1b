/*
 * Switches an activity between day and night resources by rewriting the night bits of its
 * configuration, and saves the choice in the default shared preferences. The mode lives in a
 * static field, so every instance in the process shares it; only the first initialisation picks
 * it, and later ones reapply it. Setting day or night mode recreates the activity so that its
 * views are rebuilt with the new resources.
 */
package com.tellenix.util;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.preference.PreferenceManager;

import java.lang.ref.WeakReference;

public class NightModeHelper {
    private SharedPreferences prefs;
    private WeakReference<Activity> activityRef;
    /**
     * Holds a UI_MODE_NIGHT_* value; 0 means none has been chosen yet.
     */
    private static int nightMode = 0;

    private static final String NIGHT_MODE_KEY = "nightModeState";

    public NightModeHelper(Activity activity, int nightModeRes) {
        // Keeps only the night bits: for example uiMode 0x21 & 0x30 gives 0x20, night yes. This
        // value is used when nothing is stored.
        int uiConfigMode = activity.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        initMode(activity, nightModeRes, prefs.getInt(NIGHT_MODE_KEY, uiConfigMode));
    }

    /**
     * Loads no preferences, so prefs stays null and the mode applied here is not saved.
     */
    public NightModeHelper(Activity activity, int nightModeRes, int dayNight) {
        initMode(activity, nightModeRes, dayNight);
    }

    private void applyUiMode(int uiModeNightMask) {
        Activity activity = activityRef.get();
        if (activity != null) {
            Configuration config = new Configuration(activity.getResources().getConfiguration());
            // Clears the night bits and then sets them, leaving the other uiMode fields unchanged.
            config.uiMode &= ~Configuration.UI_MODE_NIGHT_MASK;
            config.uiMode |= uiModeNightMask;
            activity.getResources().updateConfiguration(config, null);
            nightMode = uiModeNightMask;
            if(prefs!=null){
                prefs.edit().putInt(NIGHT_MODE_KEY, nightMode).apply();
            }
        } else {
            throw new IllegalStateException("Activity went away?");
        }
    }

    private void initMode(Activity activity, int nightModeRes, int uiMode) {
        activityRef = new WeakReference<Activity>(activity);
        // Only the first call in a process stores uiMode; later calls keep the static value and
        // ignore their argument.
        if (nightMode == 0) {
            nightMode = uiMode;
        }
        applyUiMode(nightMode);
        // The theme takes effect only if this runs before the activity inflates its views.
        activity.setTheme(nightModeRes);
    }

    public static int getNightMode() {
        return nightMode;
    }

    public boolean isNightMode() {
        return nightMode != Configuration.UI_MODE_NIGHT_NO && nightMode == Configuration.UI_MODE_NIGHT_YES;
    }

    public void toggleNightMode() {
        // Any value other than night yes, including an unset one, switches to night.
        if (nightMode == Configuration.UI_MODE_NIGHT_YES) {
            setDayMode();
        } else {
            setNightMode();
        }
    }

    public void setDayMode() {
        applyUiMode(Configuration.UI_MODE_NIGHT_NO);
        Activity activity = activityRef.get();
        activity.recreate();
    }

    public void setNightMode() {
        applyUiMode(Configuration.UI_MODE_NIGHT_YES);
        Activity activity = activityRef.get();
        activity.recreate();
    }
}
