/*
 * Lays out a single content child that fills the view, and a fixed-size circle centred
 * horizontally in the gap between the view's top and the content's current top. Moving the content
 * with moveToOffset or moveSpinner always lays the circle out again, so the two stay in step, and
 * onLayout keeps the content at whatever top it was moved to. The content child is found lazily as
 * the first child that is not the circle.
 */
package com.tellenix.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Holds one content view (the target) with a round pull indicator in the space above it. No
 * screen uses it; its animations (OffsetAnimation, ScaleDownAnimation, ProgressUpdateAnimation)
 * move the content and the indicator through the members here.
 */
public class PullRefreshView extends ViewGroup {
    private static final int DRAG_DISTANCE_DP = 64;
    private static final int CIRCLE_RADIUS_DP = 20;

    /** The content that is pulled. */
    View target;
    /** The pull indicator shown above the content while it is pulled. */
    View progress;

    /** How far the content must be pulled to refresh, and where it rests while refreshing. */
    float totalDragDistance;
    /** True when the refreshing position is totalDragDistance as it stands, with no offset. */
    boolean usingCustomEnd;
    /** The content's top when nothing is pulled. */
    int currentTargetOffsetTop;
    /** The content's top when the running animation started. */
    int fromOffset;
    /** The indicator's scale when it starts to shrink. */
    float startScale;

    /**
     * Circle size in pixels, two radii of 20 dp: 80 px at density 2.
     */
    private final int circleDiameter;

    public PullRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // At density 2 this is 128 px.
        totalDragDistance = DRAG_DISTANCE_DP * density;
        circleDiameter = (int) (CIRCLE_RADIUS_DP * 2 * density);

        ShadowCircleView circle = new ShadowCircleView(context, Color.WHITE, CIRCLE_RADIUS_DP);
        circle.setScaleType(ImageView.ScaleType.CENTER);
        circle.setImageResource(android.R.drawable.arrow_down_float);
        // The circle starts fully transparent. It is added here, before any inflated children, so
        // it is child 0.
        circle.setAlpha(0f);
        progress = circle;
        addView(progress);
    }

    /**
     * Scales the indicator (0 hides it, 1 is its full size).
     */
    void setAnimationProgress(float scale) {
        progress.setScaleX(scale);
        progress.setScaleY(scale);
    }

    /**
     * Moves the content from where the animation started (fromOffset) back towards its rest
     * position, by the fraction given.
     */
    void moveSpinner(float interpolatedTime) {
        // Linear step from fromOffset towards currentTargetOffsetTop. With fromOffset 128, a rest
        // top of 0 and time 0.5, the goal is 64; time 1 lands exactly on the rest top.
        int targetTop = fromOffset + (int) ((currentTargetOffsetTop - fromOffset) * interpolatedTime);
        // offsetTopAndBottom moves by a distance, so the goal top is turned into a distance from
        // the content's present top.
        moveToOffset(targetTop - target.getTop(), false);
    }

    /**
     * Moves the content down by offset pixels (up when negative); the indicator stays centred in
     * the space above it.
     */
    void moveToOffset(int offset, boolean requiresUpdate) {
        // target must already be set; ensureTarget sets it during measure and layout.
        target.offsetTopAndBottom(offset);
        layoutHeader();
        if (requiresUpdate) {
            invalidate();
        }
    }

    private void layoutHeader() {
        // Horizontal centre: a 1080 px wide view with an 80 px circle gives left 500.
        int left = (getMeasuredWidth() - circleDiameter) / 2;
        // Centres the circle in the gap above the content. With the content at 128 and an 80 px
        // circle, top is 24, so the circle spans 24 to 104 around 64. With the content at 0, top
        // goes negative and the circle sits partly above the view.
        int top = (target.getTop() - circleDiameter) / 2;
        progress.layout(left, top, left + circleDiameter, top + circleDiameter);
    }

    private void ensureTarget() {
        if (target == null) {
            // Takes the first child that is not the circle; any further children get no measure or
            // layout here.
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child != progress) {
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
        // The circle is always exactly circleDiameter square, whatever size the parent allows.
        progress.measure(exact, exact);
        if (target != null) {
            // The content fills the view inside its padding, using the size super.onMeasure has
            // just set.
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
        layoutHeader();
    }
}
