/*
 * Binds TopicActivity's widget fields to views found in a source by numeric id and attaches click
 * listeners to its buttons. bind looks up each view with findRequiredView, casts it to the field's
 * type with castView, and for the nine clickable views reuses that same View to register a
 * listener built from this binder and the target. unbind sets the same fourteen fields back to
 * null, so the activity stops holding the views. bind has to run before any code reads these
 * fields, and once unbind has run they are null.
 */
package com.tellenix.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class TopicActivity$$ViewBinder<T extends TopicActivity> implements ViewBinder<T> {

	/**
	 * The local view is reused for each clickable widget: it is looked up once, stored in the
	 * field, and then handed its listener. Views that only need a field go straight through
	 * castView.
	 */
	@Override
	public void bind(final Finder finder, final T target, Object source) {
		target.mTitle = finder.castView((View) finder.findRequiredView(
				source, 2131689705, "field 'mTitle'"), 2131689705,
				"field 'mTitle'");

		target.mTimer = finder.castView((View) finder.findRequiredView(
				source, 2131689704, "field 'mTimer'"), 2131689704,
				"field 'mTimer'");

		// The description names both the field and the onClick method, so the error ButterKnife
		// raises for a missing view says what depended on it.
		View view = finder.findRequiredView(source, 2131689741,
				"field 'mBtnTopicCard' and method 'onClick'");
		target.mBtnTopicCard = finder.castView(view, 2131689741,
				"field 'mBtnTopicCard'");

		// The listener is attached only after castView succeeds, so a view of the wrong type fails
		// before any listener is wired.
		view.setOnClickListener(new TopicCardClickListener(this,
				target));

		target.mToolbarExam = finder.castView((View) finder.findRequiredView(
				source, 2131689703, "field 'mToolbarExam'"),
				2131689703, "field 'mToolbarExam'");

		view = finder.findRequiredView(source, 2131689746,
				"field 'mIbLeft' and method 'onClick'");
		target.mIbLeft = finder.castView(view, 2131689746, "field 'mIbLeft'");
		view.setOnClickListener(new LeftArrowClickListener(
				this, target));

		view = finder.findRequiredView(source, 2131689750,
				"field 'mIbRight' and method 'onClick'");
		target.mIbRight = finder
				.castView(view, 2131689750, "field 'mIbRight'");
		view.setOnClickListener(new RightArrowClickListener(
				this, target));

		view = finder.findRequiredView(source, 2131689747,
				"field 'mBtnTopicCard2' and method 'onClick'");
		target.mBtnTopicCard2 = finder.castView(view, 2131689747,
				"field 'mBtnTopicCard2'");
		view.setOnClickListener(new TopicCard2ClickListener(this,
				target));

		view = finder.findRequiredView(source, 2131689749,
				"field 'mBtnAnswer2' and method 'onClick'");
		target.mBtnAnswer2 = finder.castView(view, 2131689749,
				"field 'mBtnAnswer2'");
		view.setOnClickListener(new Answer2ClickListener(this,
				target));

		view = finder.findRequiredView(source, 2131689742,
				"field 'mBtnAnswer' and method 'onClick'");
		target.mBtnAnswer = finder.castView(view, 2131689742,
				"field 'mBtnAnswer'");
		view.setOnClickListener(new AnswerClickListener(this,
				target));

		view = finder.findRequiredView(source, 2131689744,
				"field 'mBtnSubmit' and method 'onClick'");
		target.mBtnSubmit = finder.castView(view, 2131689744, "field 'mBtnSubmit'");
		view.setOnClickListener(new SubmitClickListener(this,
				target));

		target.mFrameLayout = finder.castView((View) finder.findRequiredView(
				source, 2131689640, "field 'mFrameLayout'"), 2131689640,
				"field 'mFrameLayout'");

		view = finder.findRequiredView(source, 2131689743,
				"field 'mBtnCollect' and method 'onClick'");
		target.mBtnCollect = finder.castView(view, 2131689743,
				"field 'mBtnCollect'");
		view.setOnClickListener(new CollectClickListener(this,
				target));

		view = finder.findRequiredView(source, 2131689748,
				"field 'mBtnCollect2' and method 'onClick'");
		target.mBtnCollect2 = finder.castView(view, 2131689748,
				"field 'mBtnCollect2'");
		view.setOnClickListener(new Collect2ClickListener(this,
				target));

		target.mBottmArea = finder.castView((View) finder.findRequiredView(
				source, 2131689739, "field 'mBottmArea'"), 2131689739,
				"field 'mBottmArea'");
	}

	/**
	 * Nulls exactly the fields bind assigned, including views that also got listeners; the
	 * listeners themselves stay on the views.
	 */
	@Override
	public void unbind(final T target) {
		target.mTitle = null;
		target.mTimer = null;
		target.mBtnTopicCard = null;
		target.mToolbarExam = null;
		target.mIbLeft = null;
		target.mIbRight = null;
		target.mBtnTopicCard2 = null;
		target.mBtnAnswer2 = null;
		target.mBtnAnswer = null;
		target.mBtnSubmit = null;
		target.mFrameLayout = null;
		target.mBtnCollect = null;
		target.mBtnCollect2 = null;
		target.mBottmArea = null;
	}
}
