/*
 * A TextView that its constructors set up as a single-line endless marquee. The marquee keeps
 * running because focus is always reported, and losses of focus or window focus are never passed
 * on to TextView.
 */
package com.tellenix.util.tools;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A one-line title that scrolls (marquee) when it is too long. A marquee only runs in a focused
 * view, so this view always reports itself focused.
 */
public class ScrollingTextView extends TextView {

    public ScrollingTextView(Context context) {
        this(context, null);
    }

    public ScrollingTextView(Context context, AttributeSet attrs) {
        // Chaining with textViewStyle keeps the theme's normal TextView look.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ScrollingTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // -1 repeats the marquee forever.
        setMarqueeRepeatLimit(-1);
        setHorizontallyScrolling(true);
    }

    @Override
    public boolean isFocused() {
        return true;
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        // Losing the focus must not stop the marquee.
        if (focused) {
            super.onFocusChanged(focused, direction, previouslyFocusedRect);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        // A lost window focus, as when a dialog opens, would otherwise stop the marquee; focus
        // gains are still passed on.
        if (hasWindowFocus) {
            super.onWindowFocusChanged(hasWindowFocus);
        }
    }
}
