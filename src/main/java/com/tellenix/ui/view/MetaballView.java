package com.tellenix.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.SystemClock;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;

/**
 * A loading indicator: a ball glides back and forth along a row of dots and melts into each dot
 * it passes (metaballs). It animates while it is shown.
 */
public class MetaballView extends View {
    private static final int DOT_COUNT = 4;
    private static final long PERIOD = 2400L;
    /** How far the bridges of two balls reach, as a multiple of the sum of their radii. */
    private static final float MAX_DISTANCE_RATE = 2.2f;
    private static final float HANDLE_RATE = 2.4f;
    private static final float SPREAD = 0.5f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final long startTime = SystemClock.uptimeMillis();

    public MetaballView(Context context) {
        this(context, null);
    }

    public MetaballView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MetaballView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(Color.rgb(0x4c, 0xaf, 0x50));
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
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
        float spacing = width / (float) (DOT_COUNT + 1);
        float dotRadius = Math.min(spacing / 4f, height / 4f);
        float ballRadius = dotRadius * 1.3f;
        float centerY = getPaddingTop() + height / 2f;
        float firstX = getPaddingLeft() + spacing;
        float lastX = firstX + spacing * (DOT_COUNT - 1);

        // Back and forth across the dots, easing at both ends.
        float phase = ((SystemClock.uptimeMillis() - startTime) % PERIOD) / (float) PERIOD;
        float travel = (float) (1 - Math.cos(phase * 2 * Math.PI)) / 2f;
        float ballX = firstX + (lastX - firstX) * travel;

        canvas.drawCircle(ballX, centerY, ballRadius, paint);
        for (int i = 0; i < DOT_COUNT; i++) {
            float dotX = firstX + spacing * i;
            canvas.drawCircle(dotX, centerY, dotRadius, paint);
            drawBridge(canvas, ballX, centerY, ballRadius, dotX, centerY, dotRadius);
        }
        if (getVisibility() == VISIBLE) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    /**
     * Joins two circles with the curved neck of two melting drops, when they are close enough.
     */
    private void drawBridge(Canvas canvas, float x1, float y1, float r1, float x2, float y2, float r2) {
        float d = (float) Math.hypot(x2 - x1, y2 - y1);
        if (d > (r1 + r2) * MAX_DISTANCE_RATE || d <= Math.abs(r1 - r2)) {
            return;
        }
        double u1 = 0;
        double u2 = 0;
        if (d < r1 + r2) {
            // The circles overlap: the neck starts where their outlines cross.
            u1 = Math.acos((r1 * r1 + d * d - r2 * r2) / (2 * r1 * d));
            u2 = Math.acos((r2 * r2 + d * d - r1 * r1) / (2 * r2 * d));
        }
        double angleBetween = Math.atan2(y2 - y1, x2 - x1);
        double maxSpread = Math.acos((r1 - r2) / d);
        double angle1a = angleBetween + u1 + (maxSpread - u1) * SPREAD;
        double angle1b = angleBetween - u1 - (maxSpread - u1) * SPREAD;
        double angle2a = angleBetween + Math.PI - u2 - (Math.PI - u2 - maxSpread) * SPREAD;
        double angle2b = angleBetween - Math.PI + u2 + (Math.PI - u2 - maxSpread) * SPREAD;

        float p1aX = (float) (x1 + r1 * Math.cos(angle1a));
        float p1aY = (float) (y1 + r1 * Math.sin(angle1a));
        float p1bX = (float) (x1 + r1 * Math.cos(angle1b));
        float p1bY = (float) (y1 + r1 * Math.sin(angle1b));
        float p2aX = (float) (x2 + r2 * Math.cos(angle2a));
        float p2aY = (float) (y2 + r2 * Math.sin(angle2a));
        float p2bX = (float) (x2 + r2 * Math.cos(angle2b));
        float p2bY = (float) (y2 + r2 * Math.sin(angle2b));

        float totalRadius = r1 + r2;
        float pointsDistance = (float) Math.hypot(p2aX - p1aX, p2aY - p1aY);
        float handle = Math.min(SPREAD * HANDLE_RATE, pointsDistance / totalRadius) * Math.min(1f, d * 2 / totalRadius);
        float h1 = r1 * handle;
        float h2 = r2 * handle;

        path.reset();
        path.moveTo(p1aX, p1aY);
        path.cubicTo(
                (float) (p1aX + h1 * Math.cos(angle1a - Math.PI / 2)), (float) (p1aY + h1 * Math.sin(angle1a - Math.PI / 2)),
                (float) (p2aX + h2 * Math.cos(angle2a + Math.PI / 2)), (float) (p2aY + h2 * Math.sin(angle2a + Math.PI / 2)),
                p2aX, p2aY);
        path.lineTo(p2bX, p2bY);
        path.cubicTo(
                (float) (p2bX + h2 * Math.cos(angle2b - Math.PI / 2)), (float) (p2bY + h2 * Math.sin(angle2b - Math.PI / 2)),
                (float) (p1bX + h1 * Math.cos(angle1b + Math.PI / 2)), (float) (p1bY + h1 * Math.sin(angle1b + Math.PI / 2)),
                p1bX, p1bY);
        path.close();
        canvas.drawPath(path, paint);
    }
}
