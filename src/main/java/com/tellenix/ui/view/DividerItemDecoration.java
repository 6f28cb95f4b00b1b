/*
 * Draws a divider after each visible child of a RecyclerView: below the child when the orientation
 * is vertical, and to its right when horizontal. getItemOffsets reserves dividerHeight pixels on
 * that side of every item, and onDraw paints into exactly that band, so both rely on the same
 * thickness. The constructor chosen decides what is painted. The two-argument form uses the
 * theme's list divider drawable at a default thickness of 2 pixels. The resource form uses a
 * drawable at its intrinsic height. The color form draws a filled rectangle at a given thickness,
 * on top of the theme drawable whenever that drawable is present.
 */
package com.tellenix.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Thickness in pixels of the reserved band and of each drawn divider; in the horizontal case
     * it is used as a width.
     */
    private int dividerHeight = 2;
    private int orientation;
    /**
     * The single theme attribute that is looked up; its value is read back at index 0 of the
     * resulting TypedArray.
     */
    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};
    private Drawable divider;
    private Paint paint;

    public DividerItemDecoration(Context context, int orientation) {
        // Only the two OrientationHelper constants are accepted, so a wrong value fails at
        // construction instead of silently drawing the horizontal case.
        if (orientation != OrientationHelper.VERTICAL && orientation != OrientationHelper.HORIZONTAL) {
            throw new IllegalArgumentException("请输入正确的参数！");
        }
        this.orientation = orientation;

        // The drawable is read before recycle, because recycle returns the TypedArray to a shared
        // pool and it must not be used afterwards.
        final TypedArray typedArray = context.obtainStyledAttributes(ATTRS);
        divider = typedArray.getDrawable(0);
        typedArray.recycle();
    }

    public DividerItemDecoration(Context context, int orientation, int resId) {
        this(context, orientation);
        this.divider = ContextCompat.getDrawable(context, resId);
        // The band thickness follows the drawable's own height, so a drawable 1 pixel high gets a
        // 1-pixel offset and divider.
        dividerHeight = divider.getIntrinsicHeight();
    }

    public DividerItemDecoration(Context context, int orientation, int dividerHeight, int dividerColor) {
        this(context, orientation);
        this.dividerHeight = dividerHeight;
        // This paint is drawn in addition to any theme drawable loaded by the delegated
        // constructor, not instead of it.
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(dividerColor);
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * Each band spans the parent's width inside its left and right padding and starts just below
     * the child's bottom margin. For example, a bottom of 300, a bottomMargin of 8 and a thickness
     * of 2 give a band from 308 to 310.
     */
    private void drawVertical(Canvas c, RecyclerView parent) {
        final int left = parent.getPaddingLeft();
        final int right = parent.getMeasuredWidth() - parent.getPaddingRight();
        final int childCount = parent.getChildCount();

        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);

            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int top = child.getBottom() + layoutParams.bottomMargin;
            final int bottom = top + dividerHeight;

            // When both the drawable and the paint are set, both are drawn into the same
            // rectangle.
            if (divider != null) {
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
            if (paint != null) {
                c.drawRect(left, top, right, bottom, paint);
            }
        }

    }

    /**
     * This mirrors drawVertical: the band spans the height inside the top and bottom padding and
     * starts after the child's right margin. For example, a right edge of 200, a margin of 0 and a
     * thickness of 2 give a band from 200 to 202.
     */
    private void drawHorizontal(Canvas c, RecyclerView parent) {
        final int top = parent.getPaddingTop();
        final int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();

        final int childCount = parent.getChildCount();

        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int left = child.getRight() + layoutParams.rightMargin;
            final int right = left + dividerHeight;

            if (divider != null) {
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
            if (paint != null) {
                c.drawRect(left, top, right, bottom, paint);
            }
        }

    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Reserves dividerHeight pixels below (vertical) or to the right of (horizontal) every item,
        // so a line drawn there does not overlap the next item.
        if (orientation == OrientationHelper.VERTICAL) {
            outRect.set(0, 0, 0, dividerHeight);
        } else {
            outRect.set(0, 0, dividerHeight, 0);
        }
    }

    /**
     * ItemDecoration.onDraw runs before the item views are drawn, so the dividers sit beneath item
     * content.
     */
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);

        if (orientation == OrientationHelper.VERTICAL) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }
}
