/*
 * LinearLayoutManager that, in horizontal orientation, rewrites each child's layout width just
 * before measuring, so the row divides into at most four equal slots.
 */
package com.tellenix.ui.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Lays out the news channels of a NewsFgtTopLayout in a row of equal widths: the row shows at
 * most four channels at a time, fewer channels share its width evenly.
 */
class NewsFgtTopLayout$AverageLinearLayoutManager extends LinearLayoutManager {
    private static final int ITEMS_PER_SCREEN = 4;

    final NewsFgtTopLayout layout;

    NewsFgtTopLayout$AverageLinearLayoutManager(NewsFgtTopLayout layout, Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        this.layout = layout;
    }

    @Override
    public void measureChildWithMargins(View child, int widthUsed, int heightUsed) {
        if (getOrientation() == HORIZONTAL) {
            // Count is clamped to 1..4: no items avoids a division by zero, and more than four
            // keep quarter widths. Example: 300 px of space, 3 channels and 5 px margins on each
            // side give 300 / 3 - 10 = 90 px.
            int count = Math.min(Math.max(getItemCount(), 1), ITEMS_PER_SCREEN);
            int space = getWidth() - getPaddingLeft() - getPaddingRight();
            // Before the RecyclerView has a width, the child keeps its own width.
            if (space > 0) {
                RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
                lp.width = Math.max(0, space / count - lp.leftMargin - lp.rightMargin);
            }
        }
        super.measureChildWithMargins(child, widthUsed, heightUsed);
    }
}
