/*
 * Animation step that moves a PullRefreshView's target from fromOffset toward an end position
 * while fading its progress view out. The end is totalDragDistance, reduced by the absolute
 * current top offset unless usingCustomEnd is set.
 */
package com.tellenix.ui.widget;

import android.view.animation.Animation;
import android.view.animation.Transformation;

class OffsetAnimation extends Animation {
	final PullRefreshView owner;

	OffsetAnimation(PullRefreshView owner) {
		this.owner = owner;
	}

	@Override
	public void applyTransformation(float interpolatedTime, Transformation t) {
		int targetTop;
		int endTarget;
		if (!owner.usingCustomEnd) {
			endTarget = (int) (owner.totalDragDistance - Math.abs(owner.currentTargetOffsetTop));
		} else {
			endTarget = (int) owner.totalDragDistance;
		}
		// Linear blend: from 0 to an end of 120 at time 0.5 gives a top of 60.
		targetTop = (owner.fromOffset + (int) ((endTarget - owner.fromOffset) * interpolatedTime));
		// moveToOffset receives the difference from the target's current top, not an absolute
		// position.
		int offset = targetTop - owner.target.getTop();
		owner.moveToOffset(offset, false);
		owner.progress.setAlpha((float) 1.0 - interpolatedTime);
	}
}
