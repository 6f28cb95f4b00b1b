// Small stand-in for the CC video SDK (com.bokecc.sdk.mobile), written for this project (not the vendor's code).
package com.bokecc.sdk.mobile.exception;

/**
 * Error kinds reported by the player and the downloader. Value() is the number the player hands
 * to its error callback as "what".
 */
public enum ErrorCode {
    INVALID_REQUEST(-101),
    NETWORK_ERROR(-102),
    PROCESS_FAIL(-103);

    private final int value;

    ErrorCode(int value) {
        this.value = value;
    }

    public int Value() {
        return value;
    }
}
