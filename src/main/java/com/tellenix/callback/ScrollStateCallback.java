/*
 * Scroll hooks a scrolling page calls on its host screen, from reaching the top to each move and
 * each start and stop.
 */
package com.tellenix.callback;

/**
 * Scroll events of a page (the news browser) for the screen that shows it.
 */
public interface ScrollStateCallback {

    /**
     * The page is scrolled back to its top.
     */
    void onScrollToTop();

    /**
     * The page moved by distanceY pixels (positive: down the page).
     */
    void onScrolled(int distanceY);

    void onScrollStopped();

    void onScrollStarted();
}
