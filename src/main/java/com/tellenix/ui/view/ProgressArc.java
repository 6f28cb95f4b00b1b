/*
 * Draws from fields set by the setters, each of which invalidates. The icon comes first, sized to
 * fit inside the ring. For any style but -1 it then draws an optional grey ring and a clockwise
 * arc from twelve o'clock covering the progress share of the circle. arcDiameter drives both
 * measuring and the radius, so setting it also requests a layout.
 */
package com.tellenix.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.util.AttributeSet;
import android.view.View;

/**
 * A download button: an icon in the middle and, around it, an arc showing the progress.
 * Styles: -1 icon only, 0 the progress arc, 1 waiting (a faint full ring under the arc).
 */
public class ProgressArc extends View {

    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();
    private Drawable foreground;
    private int style = -1;
    /**
     * Part of the circle drawn, from 0 to 1.
     */
    private float progress;
    /**
     * 0 makes the view measure to its padding only, and onDraw then falls back to the smaller side
     * of the view.
     */
    private int arcDiameter;

    public ProgressArc(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(2 * density);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setColor(Color.BLUE);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(2 * density);
        ringPaint.setColor(Color.LTGRAY);
    }

    public void setForegroundResource(@DrawableRes int resId) {
        // 0 clears the icon.
        foreground = resId == 0 ? null : getResources().getDrawable(resId);
        invalidate();
    }

    public void setStyle(int style) {
        this.style = style;
        invalidate();
    }

    /**
     * @param progress part of the circle, from 0 to 1 (larger values draw the whole circle)
     * @param animate  the callers pass false: the arc moves there at once
     */
    public void setProgress(float progress, boolean animate) {
        // Clamped: 1.5 draws the full circle and −0.2 draws nothing.
        this.progress = Math.max(0f, Math.min(1f, progress));
        invalidate();
    }

    public void setArcDiameter(int arcDiameter) {
        this.arcDiameter = arcDiameter;
        requestLayout();
        invalidate();
    }

    public void setProgressColor(int color) {
        arcPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Horizontal padding is used for both dimensions, giving a square request.
        int size = arcDiameter + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The centre is the middle of the whole view; padding is not taken into account.
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float stroke = arcPaint.getStrokeWidth();
        float diameter = arcDiameter > 0 ? arcDiameter : Math.min(getWidth(), getHeight());
        // The stroke width is subtracted so the stroke, centred on the path, stays inside the
        // diameter. Example: a 48×48 view with arcDiameter 40 and stroke 4 gives radius (40 − 4) /
        // 2 = 18. The icon then gets half = 18 − 4 = 14, a 28×28 box.
        float radius = Math.max(0f, (Math.min(diameter, Math.min(getWidth(), getHeight())) - stroke) / 2f);

        if (foreground != null) {
            // The icon fits inside the ring.
            int half = (int) (radius - stroke);
            if (half > 0) {
                foreground.setBounds((int) cx - half, (int) cy - half, (int) cx + half, (int) cy + half);
                foreground.draw(canvas);
            }
        }
        if (style == -1) {
            return;
        }
        arcBounds.set(cx - radius, cy - radius, cx + radius, cy + radius);
        // The ring is drawn first so the arc paints over it; styles other than -1 and 1 draw the
        // arc alone, as 0 does.
        if (style == 1) {
            canvas.drawOval(arcBounds, ringPaint);
        }
        // Angles are degrees with 0 at three o'clock, so −90 starts at the top and progress 0.25
        // sweeps 90° to three o'clock. false keeps it an open arc rather than a pie slice.
        canvas.drawArc(arcBounds, -90f, 360f * progress, false, arcPaint);
    }
}
