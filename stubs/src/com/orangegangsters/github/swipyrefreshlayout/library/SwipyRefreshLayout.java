// Small stand-in for SwipyRefreshLayout (com.orangegangsters.github.swipyrefreshlayout), written for this
// project (not the vendor's code).
package com.orangegangsters.github.swipyrefreshlayout.library;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Pull-to-refresh layout for one child that can be pulled from the top, the bottom or both. The
 * top pull is SwipeRefreshLayout's own; the bottom pull is an upward drag once the child is
 * scrolled to its end, released past the trigger distance. The listener is told which edge.
 */
public class SwipyRefreshLayout extends SwipeRefreshLayout {

    public interface OnRefreshListener {
        void onRefresh(SwipyRefreshLayoutDirection direction);
    }

    private SwipyRefreshLayoutDirection direction = SwipyRefreshLayoutDirection.TOP;
    private OnRefreshListener listener;
    private final int touchSlop;
    private int triggerDistance;
    private float downY;
    private boolean pullingUp;

    public SwipyRefreshLayout(Context context) {
        this(context, null);
    }

    public SwipyRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = (int) (64 * context.getResources().getDisplayMetrics().density);
        super.setOnRefreshListener(new TopRefreshListener(this));
    }

    public void setDirection(SwipyRefreshLayoutDirection direction) {
        this.direction = direction;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void setDistanceToTriggerSync(int distance) {
        super.setDistanceToTriggerSync(distance);
        triggerDistance = distance;
    }

    /** Top pull is off when only the bottom edge may be pulled. */
    @Override
    public boolean canChildScrollUp() {
        if (direction == SwipyRefreshLayoutDirection.BOTTOM) {
            return true;
        }
        return super.canChildScrollUp();
    }

    void notifyRefresh(SwipyRefreshLayoutDirection edge) {
        if (listener != null) {
            listener.onRefresh(edge);
        }
    }

    private boolean bottomAllowed() {
        return direction != SwipyRefreshLayoutDirection.TOP && isEnabled() && !isRefreshing();
    }

    private boolean childAtBottom() {
        // Child 0 is SwipeRefreshLayout's own spinner; the pulled content comes after it.
        if (getChildCount() < 2) {
            return false;
        }
        View target = getChildAt(getChildCount() - 1);
        return !target.canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (bottomAllowed()) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downY = ev.getY();
                    pullingUp = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (!pullingUp && downY - ev.getY() > touchSlop && childAtBottom()) {
                        pullingUp = true;
                    }
                    if (pullingUp) {
                        return true;
                    }
                    break;
                default:
                    pullingUp = false;
                    break;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (pullingUp) {
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_UP) {
                pullingUp = false;
                if (downY - ev.getY() > triggerDistance && bottomAllowed()) {
                    // The spinner shows at the top, where SwipeRefreshLayout places it, unlike the
                    // library's layout, which draws its progress circle at the bottom edge for a
                    // bottom pull.
                    setRefreshing(true);
                    notifyRefresh(SwipyRefreshLayoutDirection.BOTTOM);
                }
            } else if (action == MotionEvent.ACTION_CANCEL) {
                pullingUp = false;
            }
            return true;
        }
        return super.onTouchEvent(ev);
    }
}
