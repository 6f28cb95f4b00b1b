/*
 * A ViewFlipper holding one single-line TextView per headline. setData rebuilds the children and
 * the headlines list together, so child i always shows headlines.get(i), which
 * HeadLineClickListener relies on when it reads getDisplayedChild. Flipping runs only with two or
 * more headlines.
 */
package com.tellenix.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.tellenix.bean.NewsFgtBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The news headlines, one line at a time: the titles roll upwards every few seconds, and a tap
 * reports the headline on show.
 */
public class HeadLine extends ViewFlipper {
    /**
     * Both in milliseconds: a new title every 3 s, each change taking 0.5 s.
     */
    private static final int FLIP_INTERVAL = 3000;
    private static final int ANIMATION_DURATION = 500;

    final List<NewsFgtBean.HeadlineBean> headlines = new ArrayList<>();
    /**
     * Read by HeadLineClickListener; while null, taps do nothing.
     */
    OnHeadlineClickListener listener;

    public HeadLine(Context context) {
        this(context, null);
    }

    public HeadLine(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(FLIP_INTERVAL);
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
        setOnClickListener(new HeadLineClickListener(this));
    }

    /**
     * Fractions of the view's own height: in from 1 to 0 enters from one line below, and out from
     * 0 to −1 leaves one line upward.
     */
    private static Animation slide(float fromY, float toY) {
        Animation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(ANIMATION_DURATION);
        return animation;
    }

    /**
     * Shows these headlines' titles. The base path is the one their relative links and images
     * share; the titles need none of it.
     */
    public void setData(List<NewsFgtBean.HeadlineBean> data, String basePath) {
        // Stopped before the children change and restarted only when there is something to flip,
        // so zero or one headline stays still.
        stopFlipping();
        removeAllViews();
        headlines.clear();
        if (data != null) {
            // Copied into this view's own list, so later adds or removals in the caller's list
            // cannot shift the indexes the click listener reads; null data shows nothing.
            headlines.addAll(data);
        }
        for (NewsFgtBean.HeadlineBean headline : headlines) {
            TextView textView = new TextView(getContext());
            textView.setSingleLine(true);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setText(headline.getTitle());
            addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (headlines.size() > 1) {
            startFlipping();
        }
    }

    public void setOnHeadLineClickListener(OnHeadlineClickListener listener) {
        this.listener = listener;
    }
}
