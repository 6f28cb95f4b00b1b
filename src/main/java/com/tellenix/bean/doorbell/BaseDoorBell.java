package com.tellenix.bean.doorbell;

import android.content.Context;
import android.content.Intent;

import com.tellenix.bean.God;

/**
 * A doorbell carries a screen's extras: it is put into the starting Intent under its simple class
 * name and read back by the screen with getSerializableExtra.
 */
public abstract class BaseDoorBell extends God {

    /**
     * Builds the Intent that opens the screen this doorbell belongs to, or null when the doorbell
     * is handed over by other means.
     */
    public abstract Intent knockTheDoor(Context context);
}
