// Small stand-in for HTextView (com.hanks.htextview), written for this project (not the vendor's code).
package com.hanks.htextview;

import android.animation.ValueAnimator;
import android.widget.TextView;

/**
 * Shows the first n characters of the text as the animation runs.
 */
class TypingUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    private final TextView view;
    private final CharSequence text;

    TypingUpdateListener(TextView view, CharSequence text) {
        this.view = view;
        this.text = text;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int count = (Integer) animation.getAnimatedValue();
        view.setText(text.subSequence(0, Math.min(count, text.length())));
    }
}
