/*
 * Animation that forwards each interpolated time value to the owning PullRefreshView's
 * moveSpinner.
 */
package com.tellenix.ui.widget;

import android.view.animation.Animation;
import android.view.animation.Transformation;

class ProgressUpdateAnimation extends Animation {
	final PullRefreshView owner;

	ProgressUpdateAnimation(PullRefreshView owner) {
		this.owner = owner;
	}

	@Override
	public void applyTransformation(float interpolatedTime, Transformation t) {
		owner.moveSpinner(interpolatedTime);
	}
}
