/*
 * Lazily created single instance that returns the absolute path of a webviewCache folder under the
 * internal cache directory, creating the folder when it is missing.
 */
package com.tellenix.util;

import android.content.Context;

import java.io.File;

/**
 * The directory the web views keep their page cache in, inside the app's cache directory.
 */
public class CacheDirProvider {

    private static CacheDirProvider instance;

    private CacheDirProvider() {
    }

    public static synchronized CacheDirProvider getInstance() {
        if (instance == null) {
            instance = new CacheDirProvider();
        }
        return instance;
    }

    public String getCachePath(Context context) {
        File dir = new File(context.getCacheDir(), "webviewCache");
        // The check runs on every call, so the folder is made again after the cache has been
        // cleared.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }
}
