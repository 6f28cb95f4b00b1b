/*
 * Paints a text label into a square ARGB_4444 bitmap inside a circle or rounded square. It fills
 * the shape, draws the text centered and clipped to the shape, then strokes the outline. Sizes are
 * fixed per instance at construction.
 */
package com.tellenix.topic.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.FontMetricsInt;
import android.graphics.Paint.Style;
import android.graphics.PorterDuff.Mode;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

import com.tellenix.util.tools.ActivityNavigator;

public class LetterIconRenderer {

    /**
     * The constructor passes these starting values through ActivityNavigator.toPixels, so
     * afterwards the fields hold the converted values, not 29, 1 and 16.
     */
    public int size = 29; // icon width and height
    public int strokeWidth = 1;
    public int textSize = 16;
    private Context context;

    public LetterIconRenderer (Context ctx) {
        context = ctx;
        size = ActivityNavigator.toPixels(context, size);
        strokeWidth = ActivityNavigator.toPixels(context, strokeWidth);
        textSize = ActivityNavigator.toPixels(context, textSize);
    }

    public Bitmap drawCircleIcon (String text, int textColor, int fillColor, int strokeColor) {
        Bitmap bitmap = Bitmap.createBitmap(size, size, Config.ARGB_4444);
        Canvas canvas = new Canvas (bitmap);
        Paint paint = new Paint ();

        paint.setAntiAlias (true);

        paint.setColor (fillColor);
        paint.setStrokeWidth (strokeWidth);
        // Paint starts in FILL style, so this draws the solid disc; integer division sets center
        // and radius, so a size of 29 gives 14.
        canvas.drawCircle (size / 2, size / 2, size / 2, paint);

        paint.setTextSize (textSize);
        paint.setColor (textColor);
        paint.setTextAlign (Align.CENTER);

        // SRC_ATOP paints only over pixels already drawn, so the text is clipped to the filled
        // shape; the mode stays set for the outline below.
        paint.setXfermode (new PorterDuffXfermode(Mode.SRC_ATOP));
        Rect bounds = new Rect();
        paint.getTextBounds (text, 0, text.length(), bounds);
        FontMetricsInt fontMetrics = paint.getFontMetricsInt();
        // Centers the font's top-to-bottom box vertically: height 40, top -15 and bottom 4 give
        // (40 - 4 - 15) / 2 + 15 = 25, placing the box from 10 to 29.
        int baseline = (bitmap.getHeight() - fontMetrics.bottom + fontMetrics.top) / 2   - fontMetrics.top;
        canvas.drawText (text, bitmap.getWidth() / 2, baseline, paint);

        paint.setColor (strokeColor);
        // The outline is drawn last so it sits over the text; SRC_ATOP is still set, so only
        // already painted pixels receive it.
        paint.setStyle (Style.STROKE);

        canvas.drawCircle (size / 2, size / 2, size / 2, paint);

        return bitmap;
    }
    
    public Bitmap drawRoundIcon (String text, int textColor, int fillColor, int strokeColor) {
        Bitmap bitmap = Bitmap.createBitmap(size, size, Config.ARGB_4444);
        Canvas canvas = new Canvas (bitmap);
        Paint paint = new Paint ();

        // to pass paint.setAntiAlias (true);
        // otherwise, is not smooth.
        paint.setAntiAlias (true);

        paint.setColor (fillColor);
        paint.setStrokeWidth (strokeWidth);
        RectF rectF = new RectF (0, 0, size, size);
        // Corner radius 2 is a raw value, not passed through toPixels like size.
        canvas.drawRoundRect (rectF, 2, 2, paint);

        paint.setTextSize (textSize);
        paint.setColor (textColor);
        paint.setTextAlign (Align.CENTER);

        paint.setXfermode (new PorterDuffXfermode(Mode.SRC_ATOP));
        Rect bounds = new Rect();
        paint.getTextBounds (text, 0, text.length(), bounds);
        FontMetricsInt fontMetrics = paint.getFontMetricsInt();
        int baseline = (bitmap.getHeight() - fontMetrics.bottom + fontMetrics.top) / 2   - fontMetrics.top;
        canvas.drawText (text, bitmap.getWidth() / 2, baseline, paint);

        paint.setColor (strokeColor);
        paint.setStyle (Style.STROKE);

        canvas.drawRoundRect (rectF, 2, 2, paint);
        
        return bitmap;
    }
}
