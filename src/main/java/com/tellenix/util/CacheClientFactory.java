/*
 * Gives the HTTP cache a directory and one interceptor per instance; the interceptor is built with
 * a reference back to this factory.
 */
package com.tellenix.util;

import android.content.Context;

import okhttp3.Interceptor;

import java.io.File;

/**
 * What the HTTP client's cache needs: the directory that holds it and the network interceptor
 * that makes responses cacheable.
 */
class CacheClientFactory {

    public final Interceptor interceptor = new CacheControlInterceptor(this);

    /**
     * The external cache directory when there is one, else the internal cache directory.
     */
    public File getCacheDir(Context context) {
        File dir = null;
        try {
            dir = context.getExternalCacheDir();
        } catch (Exception e) {
            LogUtils.logException(CacheClientFactory.class, e);
        }
        // Both a null external directory and a thrown exception end here, so the internal cache
        // directory is the fallback.
        if (dir == null) {
            dir = context.getCacheDir();
        }
        return dir;
    }
}
