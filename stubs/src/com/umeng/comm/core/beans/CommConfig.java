/*
 * Small stand-in for the Umeng community SDK (com.umeng.comm), written for this project
 * (not the vendor's code). It holds only the members this project uses.
 */
package com.umeng.comm.core.beans;

/**
 * Community settings. Upload policy 0 sends images to an outside storage host, any other value
 * to the community API itself.
 */
public class CommConfig {

    private static final CommConfig CONFIG = new CommConfig();

    private static final int UPLOAD_POLICY = 1;

    /** Longest feed title the community accepts. */
    public int mFeedTitleLen = 30;

    public static CommConfig getConfig() {
        return CONFIG;
    }

    public static int getUploadPolicy() {
        return UPLOAD_POLICY;
    }
}
