/*
 * An OvalShape that paints a radial-gradient halo under the circle: the gradient starts at half
 * the diameter on both axes and fades from translucent black to transparent over the owner's
 * shadowRadius. draw paints the halo one shadowRadius wider than the circle, then the circle
 * itself with the drawable's paint, both centred in the owner view.
 */
package com.tellenix.ui.widget;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.drawable.shapes.OvalShape;

/**
 * Modified OvalShape that has a shadow.
 */
class ShadowOvalShape extends OvalShape {
	final ShadowCircleView owner;
    private RadialGradient mRadialGradient;
    private Paint mShadowPaint = new Paint();
    private int mCircleDiameter;

    public ShadowOvalShape(ShadowCircleView owner, int shadowRadius, int circleDiameter) {
		this.owner = owner;
        // Writes the radius back into the owning view, which uses it for padding and measuring.
        owner.shadowRadius = shadowRadius;
        mCircleDiameter = circleDiameter;
        mRadialGradient = new RadialGradient(mCircleDiameter / 2, mCircleDiameter / 2,
        		owner.shadowRadius, new int[] {
                        0x3D000000, Color.TRANSPARENT
                }, null, Shader.TileMode.CLAMP);
        mShadowPaint.setShader(mRadialGradient);
    }

    @Override
    public void draw(Canvas canvas, Paint paint) {
        final int viewWidth = owner.getWidth();
        final int viewHeight = owner.getHeight();
        // For an 80 px circle with a 7 px shadow, the halo radius is 47 px under a 40 px circle.
        canvas.drawCircle(viewWidth / 2, viewHeight / 2, (mCircleDiameter / 2 + owner.shadowRadius),
                mShadowPaint);
        canvas.drawCircle(viewWidth / 2, viewHeight / 2, (mCircleDiameter / 2), paint);
    }
}
