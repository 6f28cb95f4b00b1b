/*
 * Works in dispatchTouchEvent, before the row's own scrolling. On a finger down it asks its
 * parents not to intercept. It hands the gesture back once the finger has moved further vertically
 * than horizontally.
 */
package com.tellenix.ui.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;

/**
 * A horizontal row of buttons (the news channels) inside a vertically scrolling page: a sideways
 * drag stays with the row, an up or down drag goes back to the page.
 */
public class ButtonsRecyclerView extends RecyclerView {
    /**
     * Where the gesture began, in this view's coordinates; each move is compared with it, not with
     * the previous move.
     */
    private float downX;
    private float downY;

    public ButtonsRecyclerView(Context context) {
        this(context, null);
    }

    public ButtonsRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ButtonsRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        ViewParent parent = getParent();
        if (parent != null) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = ev.getX();
                    downY = ev.getY();
                    // ViewGroup passes the request on up the parent chain, so an outer vertical
                    // scroller cannot take the drag while the row holds it.
                    parent.requestDisallowInterceptTouchEvent(true);
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Example: dx = 5 and dy = 20 since the down give 20 > 5, so the page may
                    // intercept; equal distances leave the gesture with the row. Nothing blocks
                    // the parent again later in the same gesture.
                    if (Math.abs(ev.getY() - downY) > Math.abs(ev.getX() - downX)) {
                        parent.requestDisallowInterceptTouchEvent(false);
                    }
                    break;
                default:
                    break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
