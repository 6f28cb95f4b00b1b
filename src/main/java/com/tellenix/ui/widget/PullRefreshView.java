package com.tellenix.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;

/**
 * Pull to refresh around one content view (the target). Pulling the content down reveals a round
 * pull indicator above it; released past totalDragDistance the content settles there, the
 * indicator fades and a spinner turns until setRefreshing(false), when the spinner shrinks and
 * the content slides back. Released earlier the content just slides back.
 */
public class PullRefreshView extends ViewGroup {
    private static final float DRAG_RATE = 0.5f;
    private static final int DRAG_DISTANCE_DP = 64;
    private static final int CIRCLE_RADIUS_DP = 20;
    private static final int ANIMATE_DURATION = 300;

    static final int ANIMATION_TO_REFRESH = 1;
    static final int ANIMATION_TO_START = 2;

    /** The content that is pulled. */
    View target;
    /** The pull indicator shown above the content while it is pulled. */
    View progress;
    /** Turns while refreshing. */
    private final ProgressBar spinner;

    /** How far the content must be pulled to refresh, and where it rests while refreshing. */
    float totalDragDistance;
    /** True when the refreshing position is totalDragDistance as it stands, with no offset. */
    boolean usingCustomEnd;
    /** The content's top when nothing is pulled. */
    int currentTargetOffsetTop;
    /** The content's top when the running animation started. */
    int fromOffset;
    /** The spinner's scale when it starts to shrink. */
    float startScale;

    private final int circleDiameter;
    private final int touchSlop;
    private final DecelerateInterpolator interpolator = new DecelerateInterpolator(2f);
    private SwipeRefreshLayout.OnRefreshListener refreshListener;
    private boolean refreshing;
    /** Whether the listener hears of the refresh that is starting (not when started in code). */
    private boolean notifyOnRefresh;
    private boolean returningToStart;
    private boolean beingDragged;
    private float initialDownY;
    private float initialMotionY;

    public PullRefreshView(Context context) {
        this(context, null);
    }

    public PullRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        totalDragDistance = DRAG_DISTANCE_DP * density;
        circleDiameter = (int) (CIRCLE_RADIUS_DP * 2 * density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        ShadowCircleView circle = new ShadowCircleView(context, Color.WHITE, CIRCLE_RADIUS_DP);
        circle.setScaleType(ImageView.ScaleType.CENTER);
        circle.setImageResource(android.R.drawable.arrow_down_float);
        circle.setAnimationListener(new PullRefreshAnimationListener(this));
        circle.setAlpha(0f);
        progress = circle;
        addView(progress);

        spinner = new ProgressBar(context);
        spinner.setIndeterminate(true);
        spinner.setVisibility(View.GONE);
        addView(spinner);
        setWillNotDraw(false);
    }

    public void setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener listener) {
        refreshListener = listener;
    }

    /**
     * true moves the content to the refreshing position and shows the spinner (without calling
     * the listener); false ends a refresh.
     */
    public void setRefreshing(boolean refresh) {
        if (refresh == refreshing) {
            return;
        }
        ensureTarget();
        if (refresh) {
            animateToRefresh(false);
        } else {
            refreshing = false;
            startScale = spinner.getScaleX();
            fromOffset = target.getTop();
            startHeaderAnimation(new ScaleDownAnimation(this), ANIMATION_TO_START);
        }
    }

    private void animateToRefresh(boolean notify) {
        refreshing = true;
        notifyOnRefresh = notify;
        fromOffset = target.getTop();
        startHeaderAnimation(new OffsetAnimation(this), ANIMATION_TO_REFRESH);
    }

    private void animateToStart() {
        returningToStart = true;
        fromOffset = target.getTop();
        startHeaderAnimation(new ProgressUpdateAnimation(this), ANIMATION_TO_START);
    }

    private void startHeaderAnimation(Animation animation, int kind) {
        animation.setDuration(ANIMATE_DURATION);
        animation.setInterpolator(interpolator);
        progress.setTag(kind);
        progress.clearAnimation();
        progress.startAnimation(animation);
    }

    /**
     * Called by PullRefreshAnimationListener when an animation of the indicator has run out.
     */
    void onHeaderAnimationEnd() {
        Object kind = progress.getTag();
        if (kind != null && (Integer) kind == ANIMATION_TO_REFRESH) {
            if (refreshing) {
                spinner.setVisibility(View.VISIBLE);
                setAnimationProgress(1f);
                if (notifyOnRefresh && refreshListener != null) {
                    refreshListener.onRefresh();
                }
            }
        } else {
            spinner.setVisibility(View.GONE);
            setAnimationProgress(1f);
            progress.setAlpha(0f);
            moveToOffset(currentTargetOffsetTop - target.getTop(), true);
            returningToStart = false;
        }
    }

    /**
     * Scales the spinner (0 hides it, 1 is its full size).
     */
    void setAnimationProgress(float scale) {
        spinner.setScaleX(scale);
        spinner.setScaleY(scale);
    }

    /**
     * Moves the content from where the animation started (fromOffset) back towards its rest
     * position, by the fraction given.
     */
    void moveSpinner(float interpolatedTime) {
        int targetTop = fromOffset + (int) ((currentTargetOffsetTop - fromOffset) * interpolatedTime);
        moveToOffset(targetTop - target.getTop(), false);
    }

    /**
     * Moves the content down by offset pixels (up when negative); the indicator and the spinner
     * stay centred in the space above it.
     */
    void moveToOffset(int offset, boolean requiresUpdate) {
        target.offsetTopAndBottom(offset);
        layoutHeader(progress);
        layoutHeader(spinner);
        if (requiresUpdate) {
            invalidate();
        }
    }

    private void layoutHeader(View view) {
        int left = (getMeasuredWidth() - circleDiameter) / 2;
        int top = (target.getTop() - circleDiameter) / 2;
        view.layout(left, top, left + circleDiameter, top + circleDiameter);
    }

    private void ensureTarget() {
        if (target == null) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child != progress && child != spinner) {
                    target = child;
                    break;
                }
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        ensureTarget();
        int exact = MeasureSpec.makeMeasureSpec(circleDiameter, MeasureSpec.EXACTLY);
        progress.measure(exact, exact);
        spinner.measure(exact, exact);
        if (target != null) {
            target.measure(
                    MeasureSpec.makeMeasureSpec(getMeasuredWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(getMeasuredHeight() - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        ensureTarget();
        if (target == null) {
            return;
        }
        // A new layout keeps the content where it was pulled to.
        int top = target.getTop();
        int left = getPaddingLeft();
        target.layout(left, top, left + target.getMeasuredWidth(), top + target.getMeasuredHeight());
        layoutHeader(progress);
        layoutHeader(spinner);
    }

    private boolean canChildScrollUp() {
        return ViewCompat.canScrollVertically(target, -1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        ensureTarget();
        if (!isEnabled() || target == null || refreshing || returningToStart || canChildScrollUp()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                beingDragged = false;
                initialDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!beingDragged && ev.getY() - initialDownY > touchSlop) {
                    initialMotionY = initialDownY + touchSlop;
                    beingDragged = true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                beingDragged = false;
                break;
        }
        return beingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled() || target == null || refreshing || returningToStart || canChildScrollUp()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                beingDragged = false;
                initialDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE: {
                if (!beingDragged && ev.getY() - initialDownY > touchSlop) {
                    initialMotionY = initialDownY + touchSlop;
                    beingDragged = true;
                }
                if (beingDragged) {
                    float overscroll = (ev.getY() - initialMotionY) * DRAG_RATE;
                    int targetTop = currentTargetOffsetTop + (int) Math.max(0f, Math.min(overscroll, totalDragDistance * 2));
                    moveToOffset(targetTop - target.getTop(), true);
                    progress.setAlpha(Math.min(1f, Math.max(0f, overscroll / totalDragDistance)));
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                if (beingDragged) {
                    beingDragged = false;
                    float overscroll = (ev.getY() - initialMotionY) * DRAG_RATE;
                    if (overscroll > totalDragDistance) {
                        animateToRefresh(true);
                    } else {
                        animateToStart();
                    }
                }
                return false;
            }
        }
        return true;
    }
}
