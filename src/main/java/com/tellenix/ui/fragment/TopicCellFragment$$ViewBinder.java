/*
 * Wires TopicCellFragment to its inflated layout. bind looks up eighteen views in source by
 * resource id, casts each into the matching fragment field, and gives every one a debounced click
 * listener that forwards to the fragment's single onClick. unbind sets those same eighteen fields
 * back to null. bind must run on the inflated layout before the fragment reads any of these
 * fields.
 */
package com.tellenix.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * The type parameter lets the same binder fill a TopicCellFragment or any subclass of it, because
 * every write goes through the shared field names.
 */
public class TopicCellFragment$$ViewBinder<T extends TopicCellFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Finder abstracts how a view is located inside source, so the same lookup code works whether
   * source is a View, an Activity or a Dialog; here the fragment passes its inflated root view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each lookup, because every view is stored in its field and given its
    // listener before the next lookup replaces it.
    View view;
    // findRequiredView throws when no view with this id exists under source, so a layout missing
    // any of these eighteen ids stops binding at the first gap. The quoted description goes into
    // that error message to name the field and method involved.
    view = finder.findRequiredView(source, 2131689762, "field 'mTvTopicType' and method 'onClick'");
    // castView converts the found view to the field's declared type. A layout element of a
    // different class fails here with the field named in the message, not later at first use.
    target.mTvTopicType = finder.castView(view, 2131689762, "field 'mTvTopicType'");
    // Each listener is a separate anonymous instance, but all of them end in the same onClick,
    // which tells the views apart by getId.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          // target is captured as final so the listener can reach the fragment; onClick then
          // switches on the clicked view's id.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, 2131689931, "field 'mTvTopicProgress' and method 'onClick'");
    target.mTvTopicProgress = finder.castView(view, 2131689931, "field 'mTvTopicProgress'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, 2131689932, "field 'mTvTopic' and method 'onClick'");
    target.mTvTopic = finder.castView(view, 2131689932, "field 'mTvTopic'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, 2131689933, "field 'mLlTopicMain' and method 'onClick'");
    target.mLlTopicMain = finder.castView(view, 2131689933, "field 'mLlTopicMain'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // The rating bar also gets a click listener, since onClick lists its id along with every other
    // bound view.
    view = finder.findRequiredView(source, 2131690293, "field 'mRatingbar' and method 'onClick'");
    target.mRatingbar = finder.castView(view, 2131690293, "field 'mRatingbar'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, 2131690019, "field 'mTvComments' and method 'onClick'");
    target.mTvComments = finder.castView(view, 2131690019, "field 'mTvComments'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, 2131690294, "field 'mTvAnswer' and method 'onClick'");
    target.mTvAnswer = finder.castView(view, 2131690294, "field 'mTvAnswer'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, 2131690295, "field 'mTvTrueAnswer' and method 'onClick'");
    target.mTvTrueAnswer = finder.castView(view, 2131690295, "field 'mTvTrueAnswer'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, 2131690296, "field 'mTvMyAnswer' and method 'onClick'");
    target.mTvMyAnswer = finder.castView(view, 2131690296, "field 'mTvMyAnswer'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, 2131690297, "field 'mTvCollectCount' and method 'onClick'");
    target.mTvCollectCount = finder.castView(view, 2131690297, "field 'mTvCollectCount'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, 2131690298, "field 'mTvWrongRate' and method 'onClick'");
    target.mTvWrongRate = finder.castView(view, 2131690298, "field 'mTvWrongRate'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, 2131690299, "field 'mAnalyse' and method 'onClick'");
    target.mAnalyse = finder.castView(view, 2131690299, "field 'mAnalyse'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, 2131690301, "field 'mTvAnalysis' and method 'onClick'");
    target.mTvAnalysis = finder.castView(view, 2131690301, "field 'mTvAnalysis'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, 2131690302, "field 'mTvAddnote' and method 'onClick'");
    target.mTvAddnote = finder.castView(view, 2131690302, "field 'mTvAddnote'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, 2131690303, "field 'mTvMyNote' and method 'onClick'");
    target.mTvMyNote = finder.castView(view, 2131690303, "field 'mTvMyNote'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // Lookup order does not follow id order; the feedback view is bound after the note views, and
    // each lookup is independent, so reordering them changes nothing.
    view = finder.findRequiredView(source, 2131690300, "field 'mBtnFeedbackError' and method 'onClick'");
    target.mBtnFeedbackError = finder.castView(view, 2131690300, "field 'mBtnFeedbackError'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, 2131690292, "field 'mLlDown' and method 'onClick'");
    target.mLlDown = finder.castView(view, 2131690292, "field 'mLlDown'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // Setting a click listener on the scroll view makes it clickable as well, so taps on its empty
    // areas reach onClick.
    view = finder.findRequiredView(source, 2131689602, "field 'mScrollView' and method 'onClick'");
    target.mScrollView = finder.castView(view, 2131689602, "field 'mScrollView'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Clears every field that bind filled, so the fragment stops referencing views from a destroyed
   * hierarchy. The click listeners stay attached to those views and still hold the target.
   */
  @Override public void unbind(T target) {
    // The order matches bind, which makes a field added to one method but left out of the other
    // easy to spot.
    target.mTvTopicType = null;
    target.mTvTopicProgress = null;
    target.mTvTopic = null;
    target.mLlTopicMain = null;
    target.mRatingbar = null;
    target.mTvComments = null;
    target.mTvAnswer = null;
    target.mTvTrueAnswer = null;
    target.mTvMyAnswer = null;
    target.mTvCollectCount = null;
    target.mTvWrongRate = null;
    target.mAnalyse = null;
    target.mTvAnalysis = null;
    target.mTvAddnote = null;
    target.mTvMyNote = null;
    target.mBtnFeedbackError = null;
    target.mLlDown = null;
    target.mScrollView = null;
  }
}
