/*
 * Binds the eight view fields of TopicPayActivity from the layout and wires click handling for its
 * five tab labels and its pay button. bind looks up each id through the finder and casts it into
 * the matching target field. For clickable views it also attaches a listener object that holds
 * both this binder and the target. unbind clears the same eight fields so the activity stops
 * holding its views. Every lookup is required, so the activity's layout must already be set when
 * bind runs.
 */
package com.tellenix.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.tellenix.R;

public class TopicPayActivity$$ViewBinder<T extends TopicPayActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView takes a description of the field and method so that a missing id can be
    // reported by name; the same View is reused for the cast and for the listener.
    view = finder.findRequiredView(source, R.id.tv_over_year, "field 'mOverYearText' and method 'onClick'");
    target.mOverYearText = finder.castView(view, R.id.tv_over_year, "field 'mOverYearText'");
    view.setOnClickListener(new TopicPayOverYearClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_simulation, "field 'mSimulationText' and method 'onClick'");
    target.mSimulationText = finder.castView(view, R.id.tv_simulation, "field 'mSimulationText'");
    view.setOnClickListener(new TopicPaySimulationClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_high_test, "field 'mHighTestText' and method 'onClick'");
    target.mHighTestText = finder.castView(view, R.id.tv_high_test, "field 'mHighTestText'");
    view.setOnClickListener(new TopicPayHighTestClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_topic_rank, "field 'mTopicRankText' and method 'onClick'");
    target.mTopicRankText = finder.castView(view, R.id.tv_topic_rank, "field 'mTopicRankText'");
    view.setOnClickListener(new TopicPayTopicRankClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_practice, "field 'mPracticeText' and method 'onClick'");
    target.mPracticeText = finder.castView(view, R.id.tv_practice, "field 'mPracticeText'");
    view.setOnClickListener(new TopicPayPracticeClickListener(this, target));
    // The pay content and title views are only assigned and get no click listener, unlike the five
    // tabs and the pay button.
    target.mPayContent = finder.castView(finder.findRequiredView(source, R.id.tv_pay_content, "field 'mPayContent'"), R.id.tv_pay_content, "field 'mPayContent'");
    target.mPayTitle = finder.castView(finder.findRequiredView(source, R.id.htv_pay_title, "field 'mPayTitle'"), R.id.htv_pay_title, "field 'mPayTitle'");
    view = finder.findRequiredView(source, R.id.tv_pay, "field 'mPayText' and method 'onClick'");
    target.mPayText = finder.castView(view, R.id.tv_pay, "field 'mPayText'");
    view.setOnClickListener(new TopicPayPayClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.mOverYearText = null;
    target.mSimulationText = null;
    target.mHighTestText = null;
    target.mTopicRankText = null;
    target.mPracticeText = null;
    target.mPayContent = null;
    target.mPayTitle = null;
    target.mPayText = null;
  }
}
