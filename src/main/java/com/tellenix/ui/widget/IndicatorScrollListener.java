/*
 * Scroll listener that updates the channel indicator on every scroll step; currentPage is shared
 * with ChannelScrollListener.
 */
package com.tellenix.ui.widget;

import android.support.v7.widget.RecyclerView;

/**
 * Moves the channel row's page indicator as the row scrolls: one indicator per four channels.
 */
class IndicatorScrollListener extends RecyclerView.OnScrollListener {
    private static final int ITEMS_PER_PAGE = 4;

    final NewsFgtTopLayout layout;

    IndicatorScrollListener(NewsFgtTopLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        layout.setIndicatorSelect(currentPage(layout));
    }

    /**
     * The page of the first channel shown; the last page once the row is scrolled to its end.
     */
    static int currentPage(NewsFgtTopLayout layout) {
        int first = layout.layoutManager.findFirstVisibleItemPosition();
        int last = layout.layoutManager.findLastCompletelyVisibleItemPosition();
        int count = layout.layoutManager.getItemCount();
        // Example: 10 channels, first visible 7, last fully visible 9 gives (10 - 1) / 4 = 2
        // rather than 7 / 4 = 1, so the last indicator lights once the end is reached.
        if (first > 0 && count > 0 && last == count - 1) {
            return (count - 1) / ITEMS_PER_PAGE;
        }
        // RecyclerView.NO_POSITION (-1) from an empty row is clamped to page 0.
        return Math.max(first, 0) / ITEMS_PER_PAGE;
    }
}
