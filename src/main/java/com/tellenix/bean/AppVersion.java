/*
 * Read-only holder for a newer app version: its version name, the message to show, and whether the
 * update is forced.
 */
package com.tellenix.bean;

/**
 * 新版本信息
 */
public class AppVersion extends God {

    private String versionName;
    private String message;
    private boolean forceUpdate;

    public String getMessage() {
        return message;
    }

    public String getVersionName() {
        return versionName;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }
}
