/*
 * ButterKnife view binder for TopicSettingPopupWindow: bind looks up the four menu views in the
 * inflated content, stores them in the popup's package-private fields and attaches a
 * PopupClickListener to each, and unbind clears the fields. findRequiredView fails the bind if the
 * layout lacks one of the ids, its message naming the field.
 */
package com.tellenix.ui.view;

import com.tellenix.R;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

/**
 * Binds the four entries of the settings menu; each also sends its clicks to onClick through
 * PopupClickListener.
 */
public class TopicSettingPopupWindow$$ViewBinder<T extends com.tellenix.ui.view.TopicSettingPopupWindow>
        implements ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_topic_restart, "field 'mTvRestart' and method 'onClick'");
        target.mTvRestart = finder.castView(view, R.id.tv_topic_restart, "field 'mTvRestart'");
        // Each view gets its own listener instance, yet all of them end in the same onClick, which
        // tells the views apart by identity.
        view.setOnClickListener(new PopupClickListener(this, target));
        view = finder.findRequiredView(source, R.id.cb_topic_full_screen, "field 'mCbFullScreen' and method 'onClick'");
        target.mCbFullScreen = finder.castView(view, R.id.cb_topic_full_screen, "field 'mCbFullScreen'");
        view.setOnClickListener(new PopupClickListener(this, target));
        view = finder.findRequiredView(source, R.id.cb_topic_night_mode, "field 'mCbNightMode' and method 'onClick'");
        target.mCbNightMode = finder.castView(view, R.id.cb_topic_night_mode, "field 'mCbNightMode'");
        view.setOnClickListener(new PopupClickListener(this, target));
        view = finder.findRequiredView(source, R.id.tv_topic_feedback, "field 'mTvFeedback' and method 'onClick'");
        target.mTvFeedback = finder.castView(view, R.id.tv_topic_feedback, "field 'mTvFeedback'");
        view.setOnClickListener(new PopupClickListener(this, target));
    }

    /**
     * Only the field references are released; the click listeners stay attached to the views.
     */
    @Override
    public void unbind(T target) {
        target.mTvRestart = null;
        target.mCbFullScreen = null;
        target.mCbNightMode = null;
        target.mTvFeedback = null;
    }
}
