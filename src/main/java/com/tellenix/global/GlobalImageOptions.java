/*
 * Configures the shared ImageLoader once and builds two display-option sets on first use. The
 * shared set covers pictures such as banners and is also the loader's default. The other set is
 * for user icons. Both are cached in static fields behind synchronized getters, so every caller
 * gets the same instance.
 */
package com.tellenix.global;

import android.content.Context;
import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.tellenix.R;

/**
 * Universal Image Loader set-up for the whole app, and the display options the views use.
 */
public class GlobalImageOptions {

    private static DisplayImageOptions displayOptions;
    private static DisplayImageOptions userIconOptions;

    /** Called once from the Application's onCreate. */
    public static void init(Context context) {
        // The settings, in order: worker priority 3 (NORM_PRIORITY 5 minus 2); one size per image
        // kept in the memory cache; a disk cache of 52,428,800 bytes (50 MiB); the newest requests
        // run first (LIFO); and banner options as the default for calls made without options.
        ImageLoaderConfiguration configuration = new ImageLoaderConfiguration.Builder(context.getApplicationContext())
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory()
                .diskCacheSize(50 * 1024 * 1024)
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .defaultDisplayImageOptions(getDisplayOptions())
                .build();
        // Other ImageLoader calls need this init to have run first.
        ImageLoader.getInstance().init(configuration);
    }

    /** Pictures such as banners: the default background while loading and on failure. */
    public static synchronized DisplayImageOptions getDisplayOptions() {
        if (displayOptions == null) {
            // RGB_565 uses 2 bytes per pixel and has no alpha. That halves the memory of ARGB_8888
            // for opaque pictures.
            displayOptions = new DisplayImageOptions.Builder()
                    .showImageOnLoading(R.drawable.bg_default_1_1)
                    .showImageForEmptyUri(R.drawable.bg_default_1_1)
                    .showImageOnFail(R.drawable.bg_default_1_1)
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .build();
        }
        return displayOptions;
    }

    /** The user's picture: the default profile icon while loading, without one and on failure. */
    public static synchronized DisplayImageOptions getUserIconOptions() {
        if (userIconOptions == null) {
            // ARGB_8888 keeps alpha at 4 bytes per pixel, so transparent parts of an icon are
            // kept.
            userIconOptions = new DisplayImageOptions.Builder()
                    .showImageOnLoading(R.drawable.d_profileicon_sel)
                    .showImageForEmptyUri(R.drawable.d_profileicon_sel)
                    .showImageOnFail(R.drawable.d_profileicon_sel)
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .bitmapConfig(Bitmap.Config.ARGB_8888)
                    .build();
        }
        return userIconOptions;
    }
}
