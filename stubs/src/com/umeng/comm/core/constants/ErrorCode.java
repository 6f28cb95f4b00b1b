/*
 * Small stand-in for the Umeng community SDK (com.umeng.comm), written for this project
 * (not the vendor's code). It holds only the members this project uses.
 */
package com.umeng.comm.core.constants;

/**
 * Error codes of the community responses.
 */
public class ErrorCode {
    /** The call succeeded. */
    public static final int NO_ERROR = 0;
}
