/*
 * Holds the context for helper subclasses, which read the protected field directly.
 */
package com.tellenix.util.tools;

import android.content.Context;

/**
 * Base of helpers that work with a context, usually the application context.
 */
public class BaseHelper {
    protected Context context;

    public BaseHelper(Context context) {
        this.context = context;
    }
}
