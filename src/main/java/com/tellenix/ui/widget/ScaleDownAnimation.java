/*
 * Shrinks the owning PullRefreshView's indicator linearly from startScale to zero while advancing
 * its spinner; for example, startScale 1 at time 0.25 gives a scale of 0.75.
 */
package com.tellenix.ui.widget;

import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * 控制缩小动画
 */
class ScaleDownAnimation extends Animation {
	final PullRefreshView owner;

	ScaleDownAnimation(PullRefreshView owner) {
		this.owner = owner;
	}

	@Override
	public void applyTransformation(float interpolatedTime, Transformation t) {
		float targetScale = (owner.startScale + (-owner.startScale * interpolatedTime));
		owner.setAnimationProgress(targetScale);
		owner.moveSpinner(interpolatedTime);
	}
}
