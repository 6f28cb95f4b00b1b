// Small stand-in for HTextView (com.hanks.htextview), written for this project (not the vendor's code).
package com.hanks.htextview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView that shows a new text with an animation: a(text) types it in character by character.
 */
public class HTextView extends TextView {

    private static final long CHAR_DURATION = 40L;

    private ValueAnimator animator;

    public HTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Animates to the given text. */
    public void a(CharSequence text) {
        if (animator != null) {
            animator.cancel();
        }
        CharSequence target = text == null ? "" : text;
        if (target.length() == 0) {
            setText(target);
            return;
        }
        animator = ValueAnimator.ofInt(0, target.length());
        animator.setDuration(CHAR_DURATION * target.length());
        animator.addUpdateListener(new TypingUpdateListener(this, target));
        setText("");
        animator.start();
    }
}
