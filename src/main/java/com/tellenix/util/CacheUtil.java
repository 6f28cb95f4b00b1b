/*
 * Adds up the byte lengths of every file under the internal and external cache directories by
 * walking them recursively, then formats the total with 1024-based units and two decimals.
 */
package com.tellenix.util;

import android.content.Context;

import java.io.File;
import java.text.DecimalFormat;

/**
 * Size of the app's cache (internal and external cache directories), as text such as "1.25MB".
 */
public class CacheUtil {

    private static CacheUtil instance;

    private CacheUtil() {
    }

    public static synchronized CacheUtil getInstance() {
        if (instance == null) {
            instance = new CacheUtil();
        }
        return instance;
    }

    public String getCacheSize(Context context) {
        long size = getFolderSize(context.getCacheDir());
        // The external cache directory can be null when external storage is unavailable; in that
        // case it adds nothing.
        File external = context.getExternalCacheDir();
        if (external != null) {
            size += getFolderSize(external);
        }
        return formatSize(size);
    }

    private long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles returns null for a directory that cannot be read, which then counts as 0.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    private String formatSize(long size) {
        DecimalFormat format = new DecimalFormat("0.00");
        double kb = size / 1024.0;
        // Under 1024 bytes the raw count is shown without decimals, for example 512B.
        if (kb < 1) {
            return size + "B";
        }
        double mb = kb / 1024.0;
        if (mb < 1) {
            // For example, 1536 bytes is 1.5 KB and shows as 1.50KB, while 1310720 bytes goes on
            // to the next branch and shows as 1.25MB.
            return format.format(kb) + "KB";
        }
        double gb = mb / 1024.0;
        if (gb < 1) {
            return format.format(mb) + "MB";
        }
        return format.format(gb) + "GB";
    }
}
