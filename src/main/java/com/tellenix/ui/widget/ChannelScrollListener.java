/*
 * Scroll listener that recomputes the indicator page with IndicatorScrollListener.currentPage only
 * when scrolling stops.
 */
package com.tellenix.ui.widget;

import android.support.v7.widget.RecyclerView;

/**
 * Sets the page indicator once the channel row comes to rest.
 */
class ChannelScrollListener extends RecyclerView.OnScrollListener {
    final NewsFgtTopLayout layout;

    ChannelScrollListener(NewsFgtTopLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Dragging and settling states are ignored, so the indicator updates once per fling.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            layout.setIndicatorSelect(IndicatorScrollListener.currentPage(layout));
        }
    }
}
