// Small stand-in for the CC video SDK (com.bokecc.sdk.mobile), written for this project (not the vendor's code).
package com.bokecc.sdk.mobile.exception;

/**
 * Failure reported by the downloader, carrying its ErrorCode.
 */
public class DreamwinException extends Exception {

    private final ErrorCode errorCode;

    public DreamwinException(ErrorCode errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public DreamwinException(ErrorCode errorCode, String message, Throwable cause) {
        super(message, cause);
        this.errorCode = errorCode;
    }

    public ErrorCode getErrorCode() {
        return errorCode;
    }
}
