/*
 * EditText subclass that, after the normal drawing, strokes a 2-pixel line along its bottom edge
 * in the hint colour.
 */
package com.tellenix.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * An input field drawn as a line under the text, in the field's hint colour.
 */
public class LineEditText extends EditText {

    private final Paint linePaint = new Paint();

    public LineEditText(Context context) {
        this(context, null);
    }

    public LineEditText(Context context, AttributeSet attrs) {
        // Passing editTextStyle keeps the platform EditText styling when the view is inflated from
        // XML.
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public LineEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(2f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Read at every draw instead of once, because the current hint colour can change with the
        // view's state.
        linePaint.setColor(getCurrentHintTextColor());
        // Drawn in scrolled coordinates, so the line stays at the bottom edge while the text
        // scrolls.
        float y = getScrollY() + getHeight() - 1;
        canvas.drawLine(getScrollX(), y, getScrollX() + getWidth(), y, linePaint);
    }
}
