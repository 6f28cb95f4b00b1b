/*
 * Receives the settings popup's events and applies them to the topic screen. The full-screen and
 * night-mode toggles are first stored in the presenter's UI config and then applied to
 * Topic3Activity. Restart goes to the activity's confirmRestart, and feedback opens
 * SoftFeedbackActivity.
 */
package com.tellenix.mvp.viewcontroler.aty;

import com.tellenix.R;
import com.tellenix.enumerate.SkinMode;
import com.tellenix.mvp.impl.TopicPlayerPresenter;
import com.tellenix.mvp.presenter.activity.Topic3Activity;
import com.tellenix.ui.activity.SoftFeedbackActivity;
import com.tellenix.ui.view.TopicActivityEvents;

class TopicSettingCallback implements TopicActivityEvents {
    final TopicViewControler controller;
    final TopicPlayerPresenter presenter;

    TopicSettingCallback(TopicViewControler controller, TopicPlayerPresenter presenter) {
        this.controller = controller;
        this.presenter = presenter;
    }

    @Override
    public void onRestartClicked() {
        ((Topic3Activity) controller.activity).confirmRestart();
    }

    @Override
    public void onFullScreenChanged(boolean isChecked) {
        presenter.getUiConfig().setFullScreenMode(isChecked);

        ((Topic3Activity) controller.activity).setFullScreen(isChecked);//开启或者关闭全屏

    }

    @Override
    public void onFeedbackClicked() {
        SoftFeedbackActivity.start(controller.activity);
    }

    @Override
    public void onNightModeChanged(boolean isChecked) {
        // A checked toggle maps to SkinMode.Night and an unchecked one to SkinMode.Day, and that
        // mode is saved before the screen is rebuilt.
        SkinMode skinMode = isChecked ? SkinMode.Night : SkinMode.Day;
        presenter.getUiConfig().setSkinMode(skinMode);

        // The theme is set, then the activity is finished and started again with the same door
        // bell, so the topic screen is built again after the theme change.
        if (isChecked) {
            ((Topic3Activity) controller.activity).setTheme(R.style.NightTheme);
        } else {
            ((Topic3Activity) controller.activity).setTheme(R.style.DayTheme);
        }
        ((Topic3Activity) controller.activity).finish();
        Topic3Activity.start(controller.activity,presenter.getDoorBell());
    }
}
