/*
 * Adds no behaviour to AppHelper; each instance keeps its own dialog for its context.
 */
package com.tellenix.util.tools;

import android.content.Context;

/**
 * The progress dialog of the login and unbind screens (show, isShowing, dismiss); the work is
 * AppHelper's.
 */
public class ProgressHelper extends AppHelper {

    public ProgressHelper(Context context) {
        super(context);
    }
}
