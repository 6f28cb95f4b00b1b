/*
 * A GridView that hands its vertical scroll offset to an internal GridScrollListener whenever the
 * framework asks it for that offset, which keeps the atTop flag current for isAtTop(). Every
 * constructor runs init, which also clears the cache color hint and installs an empty selector
 * drawable.
 */
package com.tellenix.ui.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 带滚动监听的GridView
 *
 */
public class ScrollGridView extends GridView implements ScrollAware {
    // qualified, since AbsListView.OnScrollListener would otherwise shadow it here
    private com.tellenix.ui.view.OnScrollListener scrollListener;
    /**
     * Package-private, so GridScrollListener in the same package can write it; it is false until
     * the first offset is computed.
     */
    boolean atTop;

    public ScrollGridView(Context context) {
        super(context);
        init(context);
    }

    public ScrollGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ScrollGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        setCacheColorHint(0);
        setSelector(new ColorDrawable());
        scrollListener = new GridScrollListener(this);
    }

    public boolean isAtTop() {
        return atTop;
    }

    @Override
    protected int computeVerticalScrollOffset() {
        int scrollY = super.computeVerticalScrollOffset();
        // The old offsets are passed as 0, so atTop reduces to scrollY <= 0. An offset of 0 gives
        // true, and 120 gives false.
        if (scrollListener != null) {
            scrollListener.onScrolled(this, 0, scrollY, 0, 0);
        }
        return scrollY;
    }
}
