/*
 * A self-animating view: each onDraw computes the ball's place from the time since construction
 * and, while visible, asks for the next frame, so no animator or handler is needed. Four dots sit
 * evenly across the content width, and a slightly larger ball moves between the first and the
 * last.
 */
package com.tellenix.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;

/**
 * A loading indicator: a ball glides back and forth along a row of dots. It animates while it is
 * shown.
 */
public class MetaballView extends View {
    private static final int DOT_COUNT = 4;
    private static final long PERIOD = 2400L;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final long startTime = SystemClock.uptimeMillis();

    public MetaballView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.rgb(0x4c, 0xaf, 0x50));
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // The default size is 160×40 dp; resolveSize keeps it unless the parent gives an exact
        // size or a smaller limit.
        int width = resolveSize((int) (160 * density), widthMeasureSpec);
        int height = resolveSize((int) (40 * density), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (width <= 0 || height <= 0) {
            return;
        }
        // Example: content 400 wide and 40 high gives spacing 80 and dots at 80, 160, 240 and 320
        // past the left padding. dotRadius is min(20, 10) = 10 and the ball radius is 13.
        float spacing = width / (float) (DOT_COUNT + 1);
        float dotRadius = Math.min(spacing / 4f, height / 4f);
        float ballRadius = dotRadius * 1.3f;
        float centerY = getPaddingTop() + height / 2f;
        float firstX = getPaddingLeft() + spacing;
        float lastX = firstX + spacing * (DOT_COUNT - 1);

        // Back and forth across the dots, easing at both ends.
        float phase = ((SystemClock.uptimeMillis() - startTime) % PERIOD) / (float) PERIOD;
        // phase runs from 0 to 1 every 2400 ms, and (1 − cos 2π·phase) / 2 goes 0 → 1 → 0. The
        // ball reaches the last dot at 1200 ms and comes back, slowest at the ends; at phase 0.25
        // travel is 0.5.
        float travel = (float) (1 - Math.cos(phase * 2 * Math.PI)) / 2f;
        float ballX = firstX + (lastX - firstX) * travel;

        canvas.drawCircle(ballX, centerY, ballRadius, paint);
        for (int i = 0; i < DOT_COUNT; i++) {
            float dotX = firstX + spacing * i;
            canvas.drawCircle(dotX, centerY, dotRadius, paint);
        }
        // Frames are requested only while VISIBLE; a hidden view stops asking and needs another
        // invalidate to start again.
        if (getVisibility() == VISIBLE) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }
}
