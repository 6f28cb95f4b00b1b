/*
 * A circular ImageView background whose shadow comes from platform elevation on API 21 and later,
 * and from a ShadowOvalShape with a paint shadow layer drawn in software on older versions. In the
 * older path the view grows by the shadow radius on every side, both through padding and in
 * onMeasure, so the shadow has room. Animation start and end callbacks go to an optional listener
 * set by setAnimationListener.
 */
package com.tellenix.ui.widget;

import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.Build;
import android.support.v4.view.ViewCompat;
import android.view.animation.Animation;
import android.widget.ImageView;

/**
 * 主要用来实现这个圆圈的投影，在旧版本系统上用自绘阴影代替 elevation。
 */
@Deprecated
public class ShadowCircleView extends ImageView {

    private static final int SHADOW_COLOR = 0x1E000000;
    private static final int GRADIENT_CENTER_COLOR = 0x3D000000;
    private static final float SHADOW_X_OFFSET = 0f;
    private static final float SHADOW_Y_OFFSET = 1.75f;
    private static final float SHADOW_RADIUS_DP = 3.5f;
    private static final int ELEVATION_DP = 4;
    /**
     * Shadow radius in pixels; package-visible because ShadowOvalShape reads and rewrites it.
     */
    int shadowRadius;
    private Animation.AnimationListener animationListener;

    /**
     * 初始化这个进度条圆
     *
     * @param context
     * @param color           圆的背景色
     * @param diameterDipSize 圆的半径大小，直径为其两倍
     */
    public ShadowCircleView(Context context, int color, float diameterDipSize) {
        super(context);
        float density = getContext().getResources().getDisplayMetrics().density;
        // The dip value is doubled before conversion: 20 at density 2 gives an 80 px diameter.
        final int diameter = (int) (diameterDipSize * density * 2);
        final int shadowYOffset = (int) (SHADOW_Y_OFFSET * density);
        final int shadowXOffset = (int) (SHADOW_X_OFFSET * density);

        // Cut to whole pixels: 3.5 dp is 7 px at density 2 and 5 px at density 1.5.
        shadowRadius = (int) (density * SHADOW_RADIUS_DP);
        ShapeDrawable circle;
        if (usesElevation()) {
            circle = new ShapeDrawable(new OvalShape());
            ViewCompat.setElevation(this, ELEVATION_DP * density);
        } else {
            OvalShape oval = new ShadowOvalShape(this, shadowRadius, diameter);
            circle = new ShapeDrawable(oval);
            // A paint shadow layer on a shape is drawn only in software rendering on these older
            // versions, which is why the layer type is switched.
            ViewCompat.setLayerType(this, ViewCompat.LAYER_TYPE_SOFTWARE, circle.getPaint());
            circle.getPaint().setShadowLayer(shadowRadius, shadowXOffset, shadowYOffset,
                    SHADOW_COLOR);
            final int padding = shadowRadius;
            // set padding so the inner image sits correctly within the shadow.
            setPadding(padding, padding, padding, padding);
        }
        // Both paths set the fill colour on the same paint, which setBackgroundColor later changes
        // instead of replacing the drawable.
        circle.getPaint().setColor(color);
        setBackgroundDrawable(circle);
    }

    private boolean usesElevation() {
        // 只要sdk版本大于等于5.0 就支持阴影
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    @Override
    public void onAnimationEnd() {
        super.onAnimationEnd();
        if (animationListener != null) {
            animationListener.onAnimationEnd(getAnimation());
        }
    }

    @Override
    public void onAnimationStart() {
        super.onAnimationStart();
        if (animationListener != null) {
            animationListener.onAnimationStart(getAnimation());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (!usesElevation()) {
            // Adds the radius on both sides of each axis: a 7 px radius turns an 80 px circle into
            // 94 px.
            setMeasuredDimension(getMeasuredWidth() + shadowRadius * 2, getMeasuredHeight()
                    + shadowRadius * 2);
        }
    }

    public void setAnimationListener(Animation.AnimationListener listener) {
        animationListener = listener;
    }

    @Override
    public void setBackgroundColor(int color) {
        // Recolours the circle's paint so the shape stays; a background that is not a
        // ShapeDrawable is left unchanged.
        if (getBackground() instanceof ShapeDrawable) {
            ((ShapeDrawable) getBackground()).getPaint().setColor(color);
        }
    }

    public void setBackgroundColorRes(int colorRes) {
        setBackgroundColor(getContext().getResources().getColor(colorRes));
    }
}
