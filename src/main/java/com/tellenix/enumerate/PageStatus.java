/*
 * The two possible outcomes of a page load, with no extra data.
 */
package com.tellenix.enumerate;

/**
 * Outcome of a page load.
 */
public enum PageStatus {
    Success,
    Error
}
