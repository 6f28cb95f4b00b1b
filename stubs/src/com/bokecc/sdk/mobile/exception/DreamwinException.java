// Small stand-in for the CC video SDK (com.bokecc.sdk.mobile), written for this project (not the vendor's code).
package com.bokecc.sdk.mobile.exception;

/**
 * Failure reported by the downloader; its message starts with its ErrorCode.
 */
public class DreamwinException extends Exception {

    public DreamwinException(ErrorCode errorCode, String message) {
        super(errorCode + ": " + message);
    }
}
