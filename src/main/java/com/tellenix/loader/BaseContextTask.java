/*
 * Keeps a Context for subclasses and passes AsyncTask's raw Object arguments to runTask as a
 * copied String[]; a non-String element fails the copy, and the base runTask returns null.
 */
package com.tellenix.loader;

import android.content.Context;
import android.os.AsyncTask;

import java.util.Arrays;

public class BaseContextTask extends AsyncTask {

    protected Context context;

    public BaseContextTask(Context context) {
        this.context = context;
    }

    protected String runTask(final String... params) {
        return null;
    }

    @Override
    protected Object doInBackground(Object[] os) {
        return runTask(Arrays.copyOf(os, os.length, String[].class));
    }
}
