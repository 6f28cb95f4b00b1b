/*
 * Binds the views of one layout to fields of a TopicLibFragment-typed target, wires click
 * listeners, and later clears those fields again. bind looks up each view by integer id inside
 * source, casts it to the field's declared type where needed, and stores it on target. Rows that
 * react to taps also get a listener built from this binder and the target. unbind sets back to
 * null every field that bind filled, so one bind pairs with one later unbind for the same target,
 * and the fields read as null outside that span.
 */
package com.tellenix.ui.fragment;

import com.tellenix.R;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public class TopicLibFragment$$ViewBinder<T extends com.tellenix.ui.fragment.TopicLibFragment> implements ViewBinder<T> {
  /**
   * The single local view is reused for every lookup, so each setOnClickListener call must follow
   * the findRequiredView of its own row; moving a listener below the next lookup would attach it
   * to the wrong view. The description strings name the field, and for clickable rows also
   * onClick; they are text for the library's error messages, such as when a required view is
   * missing.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131689934, "field 'mTvQQ' and method 'onClick'");
    // castView converts the found View to the type of the target field, here TextView, so a layout
    // that gives this id another widget class fails at this point rather than later.
    target.mTvQQ = finder.castView(view, 2131689934, "field 'mTvQQ'");
    // Each clickable view gets its own listener object holding this binder and the target; twelve
    // views are wired this way, one for each id listed in the fragment's @OnClick annotation.
    view.setOnClickListener(
      new TopicLibQQClickListener(this, target));
    view = finder.findRequiredView(source, 2131689935, "field 'mTvAdText' and method 'onClick'");
    target.mTvAdText = finder.castView(view, 2131689935, "field 'mTvAdText'");
    view.setOnClickListener(
      new TopicLibAdTextClickListener(this, target));
    // Lookups whose description names only a field, like this one, just fill the field and attach
    // no listener.
    view = finder.findRequiredView(source, 2131689937, "field 'mChapterInfo'");
    target.mChapterInfo = finder.castView(view, 2131689937, "field 'mChapterInfo'");
    view = finder.findRequiredView(source, 2131689936, "field 'mRlChapterPractice' and method 'onClick'");
    // mRlChapterPractice, mRlTopicRank and mRlSoftCharge are declared as plain View, so the found
    // view is stored without a castView call.
    target.mRlChapterPractice = view;
    view.setOnClickListener(
      new TopicLibChapterPracticeClickListener(this, target));
    view = finder.findRequiredView(source, 2131689939, "field 'mHighFrequency'");
    target.mHighFrequency = finder.castView(view, 2131689939, "field 'mHighFrequency'");
    view = finder.findRequiredView(source, 2131689938, "field 'mRlTopicRank' and method 'onClick'");
    target.mRlTopicRank = view;
    view.setOnClickListener(
      new TopicLibTopicRankClickListener(this, target));
    view = finder.findRequiredView(source, 2131689941, "field 'mPay'");
    target.mPay = finder.castView(view, 2131689941, "field 'mPay'");
    view = finder.findRequiredView(source, 2131689940, "field 'mRlSoftCharge' and method 'onClick'");
    target.mRlSoftCharge = view;
    view.setOnClickListener(
      new TopicLibSoftChargeClickListener(this, target));
    view = finder.findRequiredView(source, 2131689943, "field 'mTvTopiccountIdo'");
    target.mTvTopiccountIdo = finder.castView(view, 2131689943, "field 'mTvTopiccountIdo'");
    view = finder.findRequiredView(source, 2131689944, "field 'mTvMyrankToday'");
    target.mTvMyrankToday = finder.castView(view, 2131689944, "field 'mTvMyrankToday'");
    // From here on the clickable rows are cast to RelativeLayout, matching their declared type in
    // the fragment, unlike the three plain-View rows above.
    view = finder.findRequiredView(source, 2131689942, "field 'mRlRank' and method 'onClick'");
    target.mRlRank = finder.castView(view, 2131689942, "field 'mRlRank'");
    view.setOnClickListener(
      new TopicLibRankClickListener(this, target));
    view = finder.findRequiredView(source, 2131689946, "field 'mSimulation'");
    target.mSimulation = finder.castView(view, 2131689946, "field 'mSimulation'");
    view = finder.findRequiredView(source, 2131689947, "field 'mTvSimulation'");
    target.mTvSimulation = finder.castView(view, 2131689947, "field 'mTvSimulation'");
    view = finder.findRequiredView(source, 2131689945, "field 'mRlMockexam' and method 'onClick'");
    target.mRlMockexam = finder.castView(view, 2131689945, "field 'mRlMockexam'");
    view.setOnClickListener(
      new TopicLibMockexamClickListener(this, target));
    view = finder.findRequiredView(source, 2131689949, "field 'mIvOverYears'");
    target.mIvOverYears = finder.castView(view, 2131689949, "field 'mIvOverYears'");
    view = finder.findRequiredView(source, 2131689811, "field 'mTvOverYears'");
    target.mTvOverYears = finder.castView(view, 2131689811, "field 'mTvOverYears'");
    view = finder.findRequiredView(source, 2131689948, "field 'mRlHistoryTopic' and method 'onClick'");
    target.mRlHistoryTopic = finder.castView(view, 2131689948, "field 'mRlHistoryTopic'");
    view.setOnClickListener(
      new TopicLibHistoryTopicClickListener(this, target));
    view = finder.findRequiredView(source, 2131689951, "field 'mTvMyCollect'");
    target.mTvMyCollect = finder.castView(view, 2131689951, "field 'mTvMyCollect'");
    view = finder.findRequiredView(source, 2131689952, "field 'mTvMyCollectionCount'");
    target.mTvMyCollectionCount = finder.castView(view, 2131689952, "field 'mTvMyCollectionCount'");
    view = finder.findRequiredView(source, 2131689950, "field 'mRlMycollection' and method 'onClick'");
    target.mRlMycollection = finder.castView(view, 2131689950, "field 'mRlMycollection'");
    view.setOnClickListener(
      new TopicLibMycollectionClickListener(this, target));
    view = finder.findRequiredView(source, 2131689954, "field 'mTvMyError'");
    target.mTvMyError = finder.castView(view, 2131689954, "field 'mTvMyError'");
    view = finder.findRequiredView(source, 2131689955, "field 'mTvMyWrongCount'");
    target.mTvMyWrongCount = finder.castView(view, 2131689955, "field 'mTvMyWrongCount'");
    view = finder.findRequiredView(source, 2131689953, "field 'mRlMywrongTopic' and method 'onClick'");
    target.mRlMywrongTopic = finder.castView(view, 2131689953, "field 'mRlMywrongTopic'");
    view.setOnClickListener(
      new TopicLibMywrongTopicClickListener(this, target));
    view = finder.findRequiredView(source, 2131689957, "field 'mTvMyCollects'");
    target.mTvMyCollects = finder.castView(view, 2131689957, "field 'mTvMyCollects'");
    view = finder.findRequiredView(source, 2131689958, "field 'mTvMyNoteCount'");
    target.mTvMyNoteCount = finder.castView(view, 2131689958, "field 'mTvMyNoteCount'");
    view = finder.findRequiredView(source, 2131689956, "field 'mRlMyNote' and method 'onClick'");
    target.mRlMyNote = finder.castView(view, 2131689956, "field 'mRlMyNote'");
    view.setOnClickListener(
      new TopicLibMyNoteClickListener(this, target));
    view = finder.findRequiredView(source, 2131689960, "field 'mTvMySchduleDesc'");
    target.mTvMySchduleDesc = finder.castView(view, 2131689960, "field 'mTvMySchduleDesc'");
    view = finder.findRequiredView(source, 2131689961, "field 'mTvMySchdule'");
    target.mTvMySchdule = finder.castView(view, 2131689961, "field 'mTvMySchdule'");
    view = finder.findRequiredView(source, 2131689959, "field 'mRlMyschdule' and method 'onClick'");
    target.mRlMyschdule = finder.castView(view, 2131689959, "field 'mRlMyschdule'");
    view.setOnClickListener(
      new TopicLibMyschduleClickListener(this, target));
  }

  /**
   * Nulls the same fields that bind assigned, so the target no longer holds the views once its
   * hierarchy is torn down; the click listeners set in bind remain on the views and are not
   * touched here.
   */
  @Override public void unbind(T target) {
    target.mTvQQ = null;
    target.mTvAdText = null;
    target.mChapterInfo = null;
    target.mRlChapterPractice = null;
    target.mHighFrequency = null;
    target.mRlTopicRank = null;
    target.mPay = null;
    target.mRlSoftCharge = null;
    target.mTvTopiccountIdo = null;
    target.mTvMyrankToday = null;
    target.mRlRank = null;
    target.mSimulation = null;
    target.mTvSimulation = null;
    target.mRlMockexam = null;
    target.mIvOverYears = null;
    target.mTvOverYears = null;
    target.mRlHistoryTopic = null;
    target.mTvMyCollect = null;
    target.mTvMyCollectionCount = null;
    target.mRlMycollection = null;
    target.mTvMyError = null;
    target.mTvMyWrongCount = null;
    target.mRlMywrongTopic = null;
    target.mTvMyCollects = null;
    target.mTvMyNoteCount = null;
    target.mRlMyNote = null;
    target.mTvMySchduleDesc = null;
    target.mTvMySchdule = null;
    target.mRlMyschdule = null;
  }
}
