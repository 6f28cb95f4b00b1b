/*
 * PopupWindow around the settings layout. The constructor inflates it, binds the four views and
 * makes the popup dismissable by outside touches. show syncs the two checkboxes to values the
 * caller passes, then anchors the menu, and onClick maps each view to one TopicActivityEvents
 * call. The popup keeps no settings state of its own, so the screen must supply the current values
 * every time it shows it.
 */
package com.tellenix.ui.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tellenix.R;

import butterknife.ButterKnife;

/**
 * The settings menu of the question screen, dropped down from the toolbar: restart the
 * questions, full screen on/off, night theme on/off, and feedback. Each choice goes to the
 * screen's TopicActivityEvents.
 */
public class TopicSettingPopupWindow extends PopupWindow {

    TextView mTvRestart;
    CheckBox mCbFullScreen;
    CheckBox mCbNightMode;
    TextView mTvFeedback;

    private final TopicActivityEvents events;

    public TopicSettingPopupWindow(Activity activity, TopicActivityEvents events) {
        // The final true makes the popup focusable, so it takes key input such as back while open.
        super(LayoutInflater.from(activity).inflate(R.layout.popup_topic_setting, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.events = events;
        ButterKnife.bind(this, getContentView());
        // A background lets a touch outside the menu close it.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
    }

    /**
     * Drops the menu down from the anchor, its switches set to the screen's current state.
     */
    public void show(View anchor, boolean fullScreen, boolean nightMode) {
        // setChecked does not fire the click listener, so syncing the boxes here sends no events
        // to the screen.
        mCbFullScreen.setChecked(fullScreen);
        mCbNightMode.setChecked(nightMode);
        showAsDropDown(anchor);
    }

    public void onClick(View v) {
        if (v == mTvRestart) {
            dismiss();
            events.onRestartClicked();
        } else if (v == mCbFullScreen) {
            events.onFullScreenChanged(mCbFullScreen.isChecked());
        } else if (v == mCbNightMode) {
            // Closed before the event is sent, so the handler runs with the menu already gone.
            dismiss();
            events.onNightModeChanged(mCbNightMode.isChecked());
        } else if (v == mTvFeedback) {
            dismiss();
            events.onFeedbackClicked();
        }
    }
}
