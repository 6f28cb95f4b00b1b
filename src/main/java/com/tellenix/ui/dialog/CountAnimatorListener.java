/*
 * Animation update listener that writes each animated integer into the result dialog's score text,
 * so the shown score counts up frame by frame.
 */
package com.tellenix.ui.dialog;

import android.animation.ValueAnimator;

class CountAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    final ExamResultDialog dialog;

    CountAnimatorListener(ExamResultDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        Integer value = (Integer) valueAnimator.getAnimatedValue();
        dialog.scoreText.setText(String.valueOf(value));
    }
}
