// Small stand-in for SwipyRefreshLayout (com.orangegangsters.github.swipyrefreshlayout), written for this
// project (not the vendor's code).
package com.orangegangsters.github.swipyrefreshlayout.library;

/**
 * Which edge a pull may start from: TOP (pull down to refresh), BOTTOM (pull up to load more) or
 * BOTH.
 */
public enum SwipyRefreshLayoutDirection {
    TOP, BOTTOM, BOTH
}
