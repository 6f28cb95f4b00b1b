/*
 * The three kinds of page load, as plain constants with no data.
 */
package com.tellenix.enumerate;

/**
 * Kind of a page load: the first load, a pull-to-refresh, or the next page.
 */
public enum LoadingType {
    FirstLoading,
    Refreshing,
    LoadingMore
}
