/*
 * Sizes the two panes in onMeasure from the given width and sets the scroll to the stored state
 * after each layout change. On every finger release it snaps fully open (scrollX 0) or fully
 * closed (scrollX menuWidth). menuClosed records the last snap target, so a changed layout
 * restores that state.
 */
package com.tellenix.util.tools;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

/**
 * A side menu that slides in from the left. Its one child is a horizontal layout holding the menu
 * first and the content second; the menu is as wide as the screen less a strip of the content,
 * the content as wide as the screen. Scrolled fully right the menu is closed. A drag released
 * past half the menu width opens it, otherwise it closes.
 */
public class SlideMenu extends HorizontalScrollView {

    /** How much of the content stays visible beside an open menu, in dp. */
    private static final int CONTENT_VISIBLE_DP = 80;

    /**
     * The screen width less the visible strip, set in onMeasure; 0 before the first measure.
     */
    private int menuWidth;
    private boolean menuClosed = true;

    public SlideMenu(Context context) {
        this(context, null);
    }

    public SlideMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHorizontalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (getChildCount() > 0) {
            ViewGroup wrapper = (ViewGroup) getChildAt(0);
            if (wrapper.getChildCount() >= 2) {
                int width = MeasureSpec.getSize(widthMeasureSpec);
                // dp to px: at density 3.0 the 80 dp strip is 240 px, so a 1080 px width gives a
                // menuWidth of 840.
                int visible = (int) (CONTENT_VISIBLE_DP * getResources().getDisplayMetrics().density);
                // Never negative, even when the width is narrower than the strip.
                menuWidth = Math.max(0, width - visible);
                View menu = wrapper.getChildAt(0);
                View content = wrapper.getChildAt(1);
                // The widths are written into the children's layout params before super.onMeasure,
                // which then measures the children with these sizes.
                menu.getLayoutParams().width = menuWidth;
                content.getLayoutParams().width = width;
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (changed) {
            // Done only on a changed layout, so ordinary relayouts do not jump over a running
            // scroll.
            scrollTo(menuClosed ? menuWidth : 0, 0);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getAction() & MotionEvent.ACTION_MASK;
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // Half the menu width decides: with menuWidth 840, a release at scrollX 500 is past
            // 420 and closes the menu, while one at 300 opens it.
            if (getScrollX() >= menuWidth / 2) {
                closeMenu();
            } else {
                openMenu();
            }
            // The release is consumed here, so the scroll view's own fling on release never runs
            // and the snap alone decides where it ends.
            return true;
        }
        return super.onTouchEvent(ev);
    }

    public boolean isMenuClosed() {
        return menuClosed;
    }

    public void openMenu() {
        // The flag changes at once, before the animation ends, so isMenuClosed reports the target
        // state.
        menuClosed = false;
        smoothScrollTo(0, 0);
    }

    public void closeMenu() {
        menuClosed = true;
        smoothScrollTo(menuWidth, 0);
    }
}
