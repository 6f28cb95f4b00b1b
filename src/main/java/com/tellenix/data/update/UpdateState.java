/*
 * Steps that the start-up resource check reports through UpdateListener, each with a display text
 * returned by getDescription. SkipUpdate is also the final state passed to onComplete whenever the
 * check fails or finds no pack.
 */
package com.tellenix.data.update;

/**
 * Steps of the resource check at start, shown on the splash screen.
 */
public enum UpdateState {

    /**
     * Checking the installed question pack.
     */
    CheckResource("检查资源"),

    /**
     * Installing the downloaded question pack into the database.
     */
    InstallResource("安装资源"),

    /**
     * No question pack to install yet: the main screen offers the download.
     */
    SkipUpdate("未安装资源");

    private final String description;

    UpdateState(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
