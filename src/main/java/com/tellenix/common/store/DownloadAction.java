/*
 * Enumerates download commands, each pairing a fixed numeric code, 0 to 5 in declaration order,
 * with a label string that getLabel returns.
 */
package com.tellenix.common.store;

import java.io.Serializable;

public enum DownloadAction implements Serializable {
    download(0, "Add2Queue"),
    Pause(1, "Pause"),
    Resume(2, "Resume"),
    Cancel(3, "Cancel"),
    Wait(4, "Cancel"),
    Delete(5, "Delete");

    private int code;
    private String label;

    DownloadAction(int code, String label) {
        this.code = code;
        this.label = label;
    }

    public int getCode() {
        return code;
    }

    public String getLabel() {
        return label;
    }
}
